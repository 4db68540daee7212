/*
 * Attached to a train trip's animator: when the trip ends, the train is put back and the activity
 * sets up the next round.
 */
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;

/** Ends a train trip after a right answer: the train stops, comes back and the next round begins. */
public final class TrainAnimatorListener extends AnimatorListenerAdapter {
    public final DinoCartMathActivity activity;
    public final View trainLay;

    public TrainAnimatorListener(DinoCartMathActivity activity, View trainLay) {
        this.activity = activity;
        this.trainLay = trainLay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancelling drops anything still running on the view before translation returns to 0, the
        // train's layout position.
        trainLay.animate().cancel();
        trainLay.setTranslationX(0);
        DinoCartMathActivity.Companion.clearBogieAnimations(activity);
        activity.binding.trainEngineI.pauseAnimation();
        // setupRound comes last, so the new round starts with the train home and its animations
        // stopped.
        activity.setupRound();
    }
}
