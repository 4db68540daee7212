/*
 * Serves the piggy bank's result dialog for one GalneNixActivity, and each button ends or leaves
 * that activity.
 */
package callbacks;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;

import dialog.BridgeMathListener;

/** The piggy bank's result dialog: Replay starts the screen again, Next opens the train cart, the home screen's next tile. */
public final class GalneNixNavigator implements BridgeMathListener {
    public final GalneNixActivity activity;

    public GalneNixNavigator(GalneNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void restart() {
        // Relaunching with the activity's own intent starts the game over with the same extras;
        // finishing first keeps only one copy.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    @Override
    public void close() {
        activity.onBackPressed();
    }

    @Override
    public void next() {
        // finish comes first, so Back from the train cart does not return to the finished piggy
        // bank.
        activity.finish();
        activity.startActivity(new Intent(activity, DinoCartMathActivity.class));
    }
}
