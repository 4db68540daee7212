/*
 * Handles the hand-off after a Lottie animation finishes. When that animation starts, the static
 * character image is made visible. When it ends, the Lottie view is hidden and the image slides
 * down by screenHeight / 3.5 over one second. The slide is stored in the activity's shared
 * translateAnimation field. An ImageToLottieListener attached to that slide later swaps the image
 * for the second Lottie view.
 */
package app.evtaza.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

import base.Logger;

public final class BunnyLeoAnimatorListener implements Animator.AnimatorListener {
    public final ImageView imageView;
    public final LottieAnimationView lottieView;
    public final CountDotsActivity activity;
    public final View view;
    public final LottieAnimationView secondLottie;

    public BunnyLeoAnimatorListener(ImageView imageView, LottieAnimationView lottieView, CountDotsActivity activity, View view, LottieAnimationView secondLottie) {
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.activity = activity;
        this.view = view;
        this.secondLottie = secondLottie;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        lottieView.setVisibility(View.INVISIBLE);

        Logger.log(activity.bunnyState, "bunnyNLeoAnimation: ", "MathCountTheDots");
        Logger.log(activity.screenHeight, "bunnyNLeoAnimation: ", "MathCountTheDots");

        if (activity.side == 0) {
            // Both branches build the same downward slide. For example, a screen height of 1400 px
            // gives a 400 px drop.
            activity.translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, activity.screenHeight / 3.5f);
        } else {
            activity.translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, activity.screenHeight/ 3.5f);
        }

        TranslateAnimation translateAnimation1 = activity.translateAnimation;
        translateAnimation1.setDuration(1000);
        imageView.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = activity.translateAnimation;
        imageView.startAnimation(translateAnimation);
        Animation animation = activity.translateAnimation;
        // The listener is attached after startAnimation has been called. It still gets the start
        // and end callbacks, because a view animation only begins on the next frame draw.
        animation.setAnimationListener(new ImageToLottieListener(activity, imageView, secondLottie, view));
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
