package v7;

import x7.d_2;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Counts an entry as handled when f() is 3 or j() or h() holds, passing its c() to the target.
 */
public final class h_2 implements k_2 {
    public final TaskCompletionSource<String> a;

    public h_2(TaskCompletionSource<String> target) {
        this.a = target;
    }

    @Override // v7.k_2
    public final boolean a(d_2 entry) {
        boolean stateMatches = false;
        if (entry.f() == 3) {
            stateMatches = true;
        }
        if (stateMatches || entry.j() || entry.h()) {
            this.a.trySetResult(entry.c());
            return true;
        }
        return false;
    }

    @Override // v7.k_2
    public final boolean b(Exception exc) {
        return false;
    }
}
