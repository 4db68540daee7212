/*
 * Finishes target with entry.c() on the first entry that passes the check. Returning true there
 * and false otherwise tells the caller whether this entry was handled. trySetResult leaves an
 * already finished task as it is, so a later match does not change the result. onException returns
 * false without touching target.
 */
package v7;

import x7.d_2;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Counts an entry as handled when f() is 3 or j() or h() holds, passing its c() to the target.
 */
public final class GetIdListener implements StateListener {
    public final TaskCompletionSource<String> target;

    public GetIdListener(TaskCompletionSource<String> target) {
        this.target = target;
    }

    @Override // v7.StateListener
    public final boolean onStateReached(d_2 entry) {
        boolean stateMatches = false;
        if (entry.f() == 3) {
            stateMatches = true;
        }
        if (stateMatches || entry.j() || entry.h()) {
            this.target.trySetResult(entry.c());
            return true;
        }
        return false;
    }

    @Override // v7.StateListener
    public final boolean onException(Exception exc) {
        return false;
    }
}
