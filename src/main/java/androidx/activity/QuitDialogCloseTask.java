/*
 * Closes the home screen's quit dialog when run. It reads MainActivity.quitDialog at run time, not
 * when the task is made.
 */
package androidx.activity;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

/** R8's merged runnable with a kind. Kind 3 is the quit dialog's No: it closes the dialog. */
public final class QuitDialogCloseTask implements Runnable {
    public final Object owner;
    public final int kind;

    public QuitDialogCloseTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        android.app.Dialog dialog = ((MainActivity) owner).quitDialog;
        // The null check lets the task run safely when no dialog exists. The kind is never read.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
