/*
 * When an animator finishes, builds an 800 ms TranslateAnimation from X offset 0 to 2000 pixels
 * with no vertical move. It makes the upper lab layout visible and starts the slide there, with
 * HideAnimationListener attached for the sound, the shadow hiding and the character reveal. It
 * matches ClearAfterSlideListener except that allViews is kept.
 */
package app.lab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import app.databinding.LabAdditionBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animator listener that slides the upper lab layout out to the right once
 * the animator ends; its listener then hides it.
 */
public final class SlideOutRightListener extends AnimatorListenerAdapter {
    public final LabAddActivity activity;

    public SlideOutRightListener(LabAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        LabAddActivity host = this.activity;
        // requireNonNull throws NullPointerException right away if the activity reference is null,
        // before any animation is built.
        Objects.requireNonNull(host);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 2000.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(800);
        LabAdditionBinding labAddBinding = host.binding;
        if (labAddBinding != null) {
            labAddBinding.upperLay.setVisibility(View.VISIBLE);
            LabAdditionBinding labAddBinding2 = host.binding;
            if (labAddBinding2 != null) {
                labAddBinding2.upperLay.startAnimation(translateAnimation);
                // The listener is attached after startAnimation. The animation begins on a later
                // frame, so its start callback still reaches HideAnimationListener.
                translateAnimation.setAnimationListener(new HideAnimationListener(host));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
