/*
 * When the hand-hint animator ends, the three answer options get the activity as their click
 * listener, and the pulsing hand is shown or hidden depending on hintCount.
 */
package app.galnenix.coins;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;

import app.databinding.GalneNixBinding;

/**
 * The animator this listens to is chosen by its caller. Only the end callback does any work.
 */
public final class HandHintAnimatorListener extends AnimatorListenerAdapter {
    public final GalneNixBinding binding;
    public final GalneNixActivity activity;

    public HandHintAnimatorListener(GalneNixBinding galneNixBinding, GalneNixActivity galneNixActivity) {
        this.binding = galneNixBinding;
        this.activity = galneNixActivity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The options are bound to the activity here, when the hint animation finishes.
        this.binding.optionOne.setOnClickListener(this.activity);
        this.binding.optionTwo.setOnClickListener(this.activity);
        this.binding.optionThree.setOnClickListener(this.activity);
        // The pulsing hand shows only while hintCount is 0. Any other count clears its animation
        // and sets it to GONE (8); 0 is VISIBLE.
        if (this.activity.hintCount == 0) {
            this.binding.handBtn.setVisibility(0);
            GalneNixActivity galneNixActivity = this.activity;
            GalneNixBinding activityBinding = galneNixActivity.binding;
            View handBtn = activityBinding.handBtn;
            handBtn.startAnimation(AnimationUtils.loadAnimation(galneNixActivity.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
        } else {
            this.binding.handBtn.clearAnimation();
            this.binding.handBtn.setVisibility(8);
        }

    }
}
