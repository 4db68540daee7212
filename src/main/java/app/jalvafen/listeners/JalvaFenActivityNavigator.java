/*
 * Carries out the result dialog's three choices for one number balancing activity, each acting on
 * the activity it was built with. Restart and next both finish the screen first, while close goes
 * through the activity's own back handling.
 */
package app.jalvafen.listeners;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;

import dialog.BridgeMathListener;

/**
 * Sends the restart, close and next actions back to the number balancing activity.
 */
public final class JalvaFenActivityNavigator implements BridgeMathListener {
    public final JalvaFenActivity activity;

    public JalvaFenActivityNavigator(JalvaFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void restart() {
        JalvaFenActivity activity = this.activity;
        // Restart finishes this instance, then relaunches the same screen with its original
        // intent.
        activity.finish();
        // getIntent returns the intent that launched this instance, so its extras come along to
        // the new one.
        activity.startActivity(activity.getIntent());

    }

    @Override
    public final void close() {
        JalvaFenActivity activity = this.activity;
        activity.onBackPressed();
    }

    @Override
    public final void next() {
        JalvaFenActivity activity = this.activity;
        // Next finishes this screen before opening the classroom, so back does not return here.
        activity.finish();
        // The classroom intent carries no extras or flags.
        activity.startActivity(
                new Intent(activity, MathClassroomActivity.class)
        );
    }
};
