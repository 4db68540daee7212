/*
 * Runs on the home screen after billing reports, rebuilding its tile list and redrawing the grid
 * from it.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

/**
 * Refreshes the home screen when billing reports (kind 1, the only kind): the tiles follow BUY again
 * and the ad-free button hides once bought, as on resume.
 */
public final class UiUpdateRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public UiUpdateRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity main = (MainActivity) activity;
        // The list is rebuilt first, so notifyDataSetChanged redraws the new data.
        main.list_of_puzzle();
        main.puzzleAdapter.notifyDataSetChanged();
        if (main.sharedPrefUtil.getBuy() > 0) {
            // INVISIBLE keeps the button's space, and nothing here shows the button again when
            // getBuy is zero or less.
            main.activityMainBinding.btnAdfree.setVisibility(View.INVISIBLE);
        }
    }
}
