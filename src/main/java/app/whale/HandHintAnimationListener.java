/*
 * Runs when an Animator on WhaleMathActivity ends: it makes the activity the click listener of all
 * three bubbles and shows or hides the hand hint according to gameState.
 */
package app.whale;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath.WhaleMathActivity;

public final class HandHintAnimationListener extends AnimatorListenerAdapter {

    public final WhaleMathActivity activity;

    public HandHintAnimationListener(WhaleMathActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // This runs each time the animation ends; setOnClickListener replaces any earlier listener
        // rather than adding one, so repeated runs leave one listener per bubble.
        activity.binding.bubble1.setOnClickListener(activity);
        activity.binding.bubble2.setOnClickListener(activity);
        activity.binding.bubble3.setOnClickListener(activity);

        // Show the pulsing hand hint only at the start of the game
        if (activity.gameState == 0) {
            activity.binding.handBtn.setVisibility(View.VISIBLE);
            View animation1 = activity.binding.handBtn;
            // The pulse animation is loaded with the application context; any nonzero gameState
            // takes the else branch instead.
            Animation animation11 = AnimationUtils.loadAnimation(activity.getApplicationContext() , R.anim.zoomin_zoomout_coloringbook);
            animation1.startAnimation(animation11);

        } else {
            // clearAnimation stops any pulse still running on the hand, and GONE also removes it
            // from layout, unlike INVISIBLE.
            activity.binding.handBtn.clearAnimation();
            activity.binding.handBtn.setVisibility(View.GONE);
        }
    }


}
