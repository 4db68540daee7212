/*
 * Holds per-round integer lists that are assigned from outside, together with the fixed table
 * values 5 to 10. The getters throw a lateinit-style exception if a list is read before
 * assignment, and removeRemainingAt deletes from the remaining list by position.
 */
package app.bridge;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OperationState {
    public ArrayList<Integer> allOp;
    public ArrayList<Integer> remaining;
    public int[] tableValues = {5, 6, 7, 8, 9, 10};

    public final ArrayList<Integer> getAllOp() {
        ArrayList<Integer> arrayList = this.allOp;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allOp");
        throw null;
    }

    public final ArrayList<Integer> getRemaining() {
        ArrayList<Integer> arrayList = this.remaining;
        if (arrayList != null) {
            return arrayList;
        }
        // The exception reports the property as "rl", not "remaining".
        Intrinsics.throwUninitializedPropertyAccessException("rl");
        throw null;
    }

    /**
     * An index at or past the end is silently ignored. Because i is a primitive int, remove(i)
     * removes by position rather than by matching Integer value.
     */
    public final void removeRemainingAt(int i) {
        if (getRemaining().size() > i) {
            getRemaining().remove(i);
        }
    }
}
