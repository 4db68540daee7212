/*
 * Posted on the addition set after a right answer. It reads the activity's current index when it
 * runs to choose between the next row and the end.
 */
package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.AdditionQsetActivity;

/**
 * Posted a second after a right answer in the addition set (kind 3): the next row lights up with
 * new number tiles, or, after the last row, the balloons rise (then the result dialog, see
 * BalloonEndListener kind 3).
 */
public final class AfterMatchRunnable implements Runnable {
    public final AdditionQsetActivity activity;
    public final int kind;

    public AfterMatchRunnable(AdditionQsetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An index equal to the set's size means every row is answered.
        if (activity.getCurrentIndex() < activity.listEquationSet.size()) {
            activity.highlightCurrentRow();
            activity.populateOptions();
        } else if (activity.balloonAnimation.isReady()) {
            activity.binding.balloonContainer.setVisibility(View.VISIBLE);
            // Two waves of six balloons, about 3.4 s, pass before the end listener runs.
            activity.balloonAnimation.start(2);
        }
    }
}
