/*
 * Runnable that, when run, switches to the activity's UI thread and calls hideGroups there;
 * GridCellClickListener posts it with an 800 ms delay.
 */
package app.colorgrid;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;

public final class DelayedNextRoundTask implements Runnable
{
    public final MathGridActivity activity;

    public DelayedNextRoundTask(MathGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // runOnUiThread lets the task touch views from whichever thread runs it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.hideGroups();
            }
        });
    }
}
