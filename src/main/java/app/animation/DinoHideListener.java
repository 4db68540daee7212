/*
 * When its animator ends, this listener resets clicked and correct so the dino can be tapped
 * again, then starts the model's down TranslateAnimation. getDownAnimation throws if downAnimation
 * was never assigned.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DinoHideListener extends AnimatorListenerAdapter {
	public final WhackDinoModel dino;

	@Override
	public final void onAnimationEnd(final Animator animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
		super.onAnimationEnd(animation);
		final WhackDinoModel dino = this.dino;
		dino.clicked = false;
		dino.correct = false;
		dino.dinoLayout.startAnimation(dino.getDownAnimation());
	}

	public DinoHideListener(WhackDinoModel dino) {
		this.dino = dino;
	}
}
