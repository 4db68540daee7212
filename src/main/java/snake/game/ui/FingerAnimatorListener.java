/*
 * Chains a second step onto the help-hand animation: when one animation ends, the hand slides
 * down, then snaps back to fingerX and fingerY, and the help gesture is shown again while
 * helpVisible is still set.
 */
package snake.game.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity;

public final class FingerAnimatorListener extends AnimatorListenerAdapter {
    public final GameActivity activity;

    public FingerAnimatorListener(
        GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // With a single value, ObjectAnimator animates translationY from its current value to 100.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(this.activity.binding.handBtn, "translationY", new float[]{100.0f});
        objectAnimator1.setDuration(1000);
        objectAnimator1.start();
        objectAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                activity.binding.handBtn.setTranslationX(activity.fingerX);
                activity.binding.handBtn.setTranslationY(activity.fingerY);
                // GameTouchListener clears helpVisible on any touch, which stops this listener
                // from calling showHelpGesture.
                if (activity.helpVisible) {
                    GameActivity.showHelpGesture(activity);
                }
            }
        });
    }
}
