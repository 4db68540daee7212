/*
 * Runnable that dismisses the activity's quitDialog when one exists, then calls finishAffinity,
 * which finishes this activity and those beneath it in the task that share its affinity.
 */
package app.anim;

import android.app.Dialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

public final class FinishAppRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        Dialog dialog = this.activity.quitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.finishAffinity();
    }

    public FinishAppRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
