/*
 * Settles an apple once its move ends. It reads the activity's lastAnswerCorrect when the
 * animation ends, not when the listener is made.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.hippo_munch.HippoMunchActivity;

/** The end of an apple's flight into the hippo's mouth: a right one is eaten, a wrong one falls out. */
public final class MoveEndListener extends AnimatorListenerAdapter {
    public final HippoMunchActivity activity;
    public final TextView apple;

    public MoveEndListener(HippoMunchActivity activity, TextView apple) {
        this.activity = activity;
        this.apple = apple;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.lastAnswerCorrect) {
            activity.binding.optionLay.removeView(apple);
        } else {
            // Drops the apple by 1.5 screen heights over 800 ms. On a 2000 px screen that is 3000
            // px, which carries it past the bottom edge. The view is not removed here.
            apple.animate().translationY(activity.screenHeight * 1.5f).setDuration(800);
        }
    }
}
