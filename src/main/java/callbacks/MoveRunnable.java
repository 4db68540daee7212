/*
 * Starts one train trip: the walk and wheel animations begin through the activity's companion,
 * then the train layout slides left.
 */
package callbacks;

import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;

/**
 * Starts the train after a right answer: the engine walks, the wheels turn and the train drives
 * off to the left from translation startX over the given seconds.
 */
public final class MoveRunnable implements Runnable {
    public final int startX;
    public final int seconds;
    public final DinoCartMathActivity activity;

    public MoveRunnable(int startX, int seconds, DinoCartMathActivity activity) {
        this.startX = startX;
        this.seconds = seconds;
        this.activity = activity;
    }

    @Override
    public void run() {
        DinoCartMathActivity.Companion.startDinoWalk(activity);
        DinoCartMathActivity.Companion.startBogieAnimations(activity);
        View train = activity.binding.trainLay;
        // Setting startX first makes every trip start from the same offset, wherever the last one
        // ended.
        train.setTranslationX(startX);
        // Ending at minus getRight() puts the layout's right edge at the parent's left, so the
        // train leaves the screen fully; seconds becomes milliseconds, so 3 gives 3000.
        train.animate().translationX(-train.getRight()).setDuration(seconds * 1000L);
    }
}
