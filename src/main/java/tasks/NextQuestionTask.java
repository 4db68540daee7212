/*
 * Chooses by how far the set has got. While getCurrentIndex() is below equationSet.size(), it
 * recolours the equations, then builds the new options. Once the index reaches the size, balloons
 * start only if their animation is ready; otherwise nothing happens. With five equations, indexes
 * 0 to 4 get a new row and index 5 takes the balloon branch.
 */
package tasks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.SubtractionQsetActivity;

/**
 * Posted a second after a right answer in the subtraction set (kind 3): the next row lights up
 * with new number tiles, or, after the last row, the balloons rise (then the result dialog, see
 * callbacks.BalloonListener). The addition set's twin is callbacks.AfterMatchRunnable.
 */
public final class NextQuestionTask implements Runnable {
    public final SubtractionQsetActivity activity;
    public final int kind;

    public NextQuestionTask(SubtractionQsetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.getCurrentIndex() < activity.equationSet.size()) {
            activity.colorizeEquations();
            activity.setupOptions();
        } else if (activity.balloonAnimation.isReady()) {
            activity.binding.balloonContainer.setVisibility(View.VISIBLE);
            activity.balloonAnimation.start(2);
        }
    }
}
