/*
 * Lifts the home screen's click lock when run by clearing MainActivity.isClickLocked. The kind is
 * stored but never read, so every kind does the same thing.
 */
package androidx.activity;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

/** R8's merged runnable with a kind. Kind 2 ends the home grid's click lock, so tiles open again. */
public final class ClickUnlockTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ClickUnlockTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((MainActivity) owner).isClickLocked = false;
    }
}
