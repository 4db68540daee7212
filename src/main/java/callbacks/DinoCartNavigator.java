/*
 * Serves the train cart's result dialog for one DinoCartMathActivity; each button ends or leaves
 * that activity, and only Next names another screen.
 */
package callbacks;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import dialog.BridgeMathListener;

/** The train cart's result dialog: Replay starts the screen again, Next opens Bob's lab (plus). */
public final class DinoCartNavigator implements BridgeMathListener {
    public final DinoCartMathActivity activity;

    public DinoCartNavigator(DinoCartMathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void restart() {
        // Calling finish and then startActivity with getIntent() replaces the screen with a fresh
        // one carrying the same extras.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    @Override
    public void close() {
        // Close reuses the activity's own back handling, so it leaves the same way as the back
        // key.
        activity.onBackPressed();
    }

    @Override
    public void next() {
        activity.finish();
        activity.startActivity(new Intent(activity, LabAddActivity.class));
    }
}
