/*
 * Lets two animations run back to back on one view when set as the first animation's listener.
 * Only the end callback acts; the start and repeat callbacks do nothing. The view and slide are
 * final and fixed when the listener is built.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.crossriver;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

// Starts the slide animation on the view once the shake animation ends.
public final class ChainedAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final TranslateAnimation slide;

    public ChainedAnimationListener(View view, TranslateAnimation slide) {
        this.view = view;
        this.slide = slide;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(slide);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
