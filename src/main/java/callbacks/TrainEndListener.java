/*
 * Attached to the last trip's animator: when it ends, the train animations stop and the balloons
 * start if their view is ready.
 */
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;

/** Ends the last train trip: the train stops and the balloons rise. */
public final class TrainEndListener extends AnimatorListenerAdapter {
    public final View trainLay;
    public final DinoCartMathActivity activity;

    public TrainEndListener(View trainLay, DinoCartMathActivity activity) {
        this.trainLay = trainLay;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Unlike after other trips, translation is not reset here, so the train stays where the
        // trip left it.
        trainLay.animate().cancel();
        DinoCartMathActivity.Companion.clearBogieAnimations(activity);
        activity.binding.trainEngineI.pauseAnimation();
        // If isReady() is false, the balloons do not start from here and the container stays as it
        // was.
        if (activity.balloonAnimation.isReady()) {
            activity.binding.balloonContainer.setVisibility(View.VISIBLE);
            activity.balloonAnimation.start(2);
        }
    }
}
