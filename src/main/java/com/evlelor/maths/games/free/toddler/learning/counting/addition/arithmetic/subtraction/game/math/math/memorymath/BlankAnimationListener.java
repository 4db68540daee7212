/*
 * Implements Animation.AnimationListener with all three callbacks empty, so it can be passed
 * wherever an animation needs a listener but nothing should happen when the animation starts,
 * repeats or ends.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath;

import android.view.animation.Animation;

public final class BlankAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
