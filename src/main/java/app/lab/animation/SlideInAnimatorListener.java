/*
 * Runs when an Animator finishes and starts an 800 ms view slide of the upper layout. The rest is
 * handed to HideSoundAnimListener, which plays the random_gone sound, hides the layout and calls
 * showCompletion.
 */
package app.lab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import app.databinding.LabAdditionBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

// When the animator ends, the upper layout slides out to the right.
public final class SlideInAnimatorListener extends AnimatorListenerAdapter {
    public final LabSubActivity activity;

    public SlideInAnimatorListener(LabSubActivity labSubActivity) {
        super();
        this.activity = labSubActivity;
    }

    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // The adapter's own end handler is called first; its body is empty in the platform class.
        super.onAnimationEnd(animator);

        LabSubActivity labSubActivity = activity;
		// Throws a NullPointerException if the activity reference is null, before any animation is
		// built.
		Objects.requireNonNull(labSubActivity);
        // Moves from the current position to 2000 px to the right, with no vertical motion.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 2000.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        translateAnimation.setDuration(800);

        LabAdditionBinding labAdditionBinding = labSubActivity.binding;
        if (labAdditionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            labAdditionBinding = null;
        }
        // Set VISIBLE first so the layout is drawn while it slides.
        labAdditionBinding.upperLay.setVisibility(View.VISIBLE);

        labAdditionBinding = labSubActivity.binding;
        if (labAdditionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            labAdditionBinding = null;
        }
        labAdditionBinding.upperLay.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new HideSoundAnimListener(labSubActivity));
    }
}
