/*
 * Runnable that serves two activities, chosen by mode. Mode 0 treats the target as a MainActivity
 * and clears its isClickLocked flag. Any other mode treats it as a LabAddActivity and calls the
 * static updateJarImage on it.
 */
package app.anim;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedTaskRunnable implements Runnable {
    public final int mode;
    public final AppCompatActivity target;

    public DelayedTaskRunnable(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            // Each cast matches its mode, so a runnable whose mode does not fit the activity type
            // it was built with throws ClassCastException when run.
            MainActivity activity = (MainActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.isClickLocked = false;
        } else {
            LabAddActivity.updateJarImage((LabAddActivity) this.target);
        }
    }
}
