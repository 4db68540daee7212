package app.lab.animation;

import android.view.View;
import android.view.animation.Animation;

import app.databinding.LabAdditionBinding;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * When nothing has been counted yet, hands over to showCharacter; otherwise re-enables drag touch
 * and makes the shadow slot before the given index visible.
 */
public final class AddRevealOrNextListener implements Animation.AnimationListener {

	public final LabAddActivity activity;
	public final int index;

	public AddRevealOrNextListener(LabAddActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		// With no correct answer yet, touch is not re-enabled and no shadow slot is shown;
		// showCharacter takes over instead.
		if (activity.correctCount == 0) {
			LabAddActivity.showCharacter(activity);
		} else {
			activity.enableDragTouch();
			LabAdditionBinding binding = activity.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				binding = null;
			}
			// Same index rule as the other reveal listeners: from 1 up to the child count, showing
			// child index - 1.
			binding.optionShadowLay.getChildAt(index - 1).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
