/*
 * When its animator ends, this listener sends an untapped dino back down, leaving a tapped one to
 * DinoHideListener. In both cases it clears clickable so later taps are ignored.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DinoReturnListener extends AnimatorListenerAdapter {
	public final WhackDinoModel dino;

	@Override
	public final void onAnimationEnd(final Animator animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
		super.onAnimationEnd(animation);
		if (!this.dino.clicked) {
			this.dino.dinoLayout.startAnimation(this.dino.getDownAnimation());
		}
		this.dino.clickable = false;
	}

	public DinoReturnListener(WhackDinoModel dino) {
		this.dino = dino;
	}
}
