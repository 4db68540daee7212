/*
 * Connects the dialog's BridgeMathListener actions to the grid activity. Restart finishes the
 * activity and relaunches it with its own intent. Close uses the normal back-press path. Next
 * finishes the activity and opens the jigsaw puzzle activity by its class name.
 */
package app.colorgrid;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;
import dialog.BridgeMathListener;

public final class GridActivityNavigator implements BridgeMathListener
{
    public final MathGridActivity activity;

    public GridActivityNavigator(MathGridActivity activity) {
        this.activity = activity;
    }

    // Restarts the current game with its original intent
    @Override
    public final void restart() {
        activity.finish();
        // getIntent returns the intent that started this activity, so the new instance gets the
        // same extras.
        activity.startActivity(activity.getIntent());
    }

    @Override
    public final void close()
    {
        activity.onBackPressed();
    }

    @Override
    public final void next() {
        activity.finish();
        // The target is named by a string and resolved only at launch, so a wrong name fails at
        // runtime, not at compile time.
        activity.startActivity(new Intent().setClassName(activity, "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jigsawpuzzle.JigsawPuzzleActivity"));
    }
}
