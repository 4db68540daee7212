/*
 * Serves the jigsaw's result dialog for one JigsawPuzzleActivity, and each button finishes or
 * leaves it.
 */
package callbacks;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jigsawpuzzle.JigsawPuzzleActivity;

import dialog.BridgeMathListener;

/** The jigsaw's result dialog: Replay starts the screen again, Next opens number balancing, the next tile. */
public final class JigsawNavigator implements BridgeMathListener {
    public final JigsawPuzzleActivity activity;

    public JigsawNavigator(JigsawPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void restart() {
        // Finishing and then starting getIntent() restarts the puzzle with the same extras, in a
        // single copy.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    @Override
    public void close() {
        // Close goes through onBackPressed, so the activity's own back handling decides what
        // leaving does.
        activity.onBackPressed();
    }

    @Override
    public void next() {
        activity.finish();
        activity.startActivity(new Intent(activity, JalvaFenActivity.class));
    }
}
