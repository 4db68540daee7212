/*
 * Turns the wheel image on every animator frame to the animator's current value. The animator's
 * range therefore sets the rotation angle in degrees.
 */
package app.jalvafen.listeners;

import android.animation.ValueAnimator;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;

import app.databinding.JalvaFenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final JalvaFenActivity activity;

    public RotationUpdateListener(JalvaFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        JalvaFenActivity activity = this.activity;

        // A null animator fails here with a NullPointerException that names p0.
        Intrinsics.checkNotNullParameter(animator, "p0");
        JalvaFenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.ImageView wheelView = binding.wheelView;
        // The value goes through toString and parseFloat, so both Float and Integer animators work
        // (90 or 90.0 both give 90 degrees); text that is not a number throws
        // NumberFormatException.
        String value = animator.getAnimatedValue().toString();

        wheelView.setRotation(Float.parseFloat(value));
    }
}
