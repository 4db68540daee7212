/*
 * Animation listener for LabAddActivity that waits for a view animation to finish and then shows
 * one placeholder in the activity's option shadow layout; its start and repeat callbacks do
 * nothing.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.Animation;

import app.databinding.LabAdditionBinding;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the shadow slot before the given index visible when the animation ends.
 */
public final class AddChildRevealListener implements Animation.AnimationListener {

	public final LabAddActivity activity;
	public final int index;

	public AddChildRevealListener(LabAddActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		LabAdditionBinding binding = activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			binding = null;
		}
		// The stored index is one-based here: an index of 3 reveals child 2 of optionShadowLay.
		binding.optionShadowLay.getChildAt(index - 1).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
