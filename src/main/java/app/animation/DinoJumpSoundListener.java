/*
 * Plays the jump sound when its animator ends, but only while the activity is resumed, so a paused
 * screen stays silent.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DinoJumpSoundListener extends AnimatorListenerAdapter {
	public final WhackDinoModel dino;

	@Override
	public final void onAnimationEnd(final Animator animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
		super.onAnimationEnd(animation);
		final WhackDinoModel dino = this.dino;
		// context is cast to MathWakaDinoActivity. The model must be built with that activity as
		// its ctx, or this line throws ClassCastException.
		if (((MathWakaDinoActivity) dino.context).isResumed) {
			dino.soundPlayer.play(R.raw.jump);
		}
	}

	public DinoJumpSoundListener(WhackDinoModel dino) {
		this.dino = dino;
	}
}
