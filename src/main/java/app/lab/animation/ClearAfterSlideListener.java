/*
 * When an animator finishes, starts an 800 ms view animation that moves the upper lab layout from
 * X offset 0 to 2000 pixels with no vertical move. It attaches ClearViewsAnimationListener, which
 * clears allViews, hides the layout and shows the character once the slide ends.
 */
package app.lab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import app.databinding.LabAdditionBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animator listener that slides the upper lab layout out to the right once
 * the animator ends; its listener then clears the numbers and hides it.
 */
public final class ClearAfterSlideListener extends AnimatorListenerAdapter {
    public final LabAddActivity activity;

    public ClearAfterSlideListener(LabAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // Uses the four-float TranslateAnimation constructor, whose values are absolute pixel
        // offsets: X goes from 0 to 2000 and Y stays 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 2000.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(800);
        LabAdditionBinding labAddBinding = this.activity.binding;
        if (labAddBinding != null) {
            // The layout is made visible first so that the slide can be seen even if the layout
            // was hidden.
            labAddBinding.upperLay.setVisibility(View.VISIBLE);
            LabAdditionBinding labAddBinding2 = this.activity.binding;
            if (labAddBinding2 != null) {
                labAddBinding2.upperLay.startAnimation(translateAnimation);
                // The listener is attached after startAnimation. The animation begins on a later
                // frame, so its start callback still reaches the new listener.
                translateAnimation.setAnimationListener(new ClearViewsAnimationListener(this.activity));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
