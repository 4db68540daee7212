/*
 * When the animation it listens to ends, this listener clears animating and has the activity
 * reassign the balloon values. It then starts the model's up animation again and shows child 1 of
 * the layout, which a correct tap had hidden.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DinoUpAnimationListener implements Animation.AnimationListener {
	public DinoUpAnimationListener(WhackDinoModel dino) {
		this.dino = dino;
	}

	public final WhackDinoModel dino;
	@Override
	public final void onAnimationEnd(final Animation animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
		this.dino.animating = false;
		((MathWakaDinoActivity) this.dino.context).assignBalloonValues();
		// setStartOffset is called before startAnimation so the delay applies to this run. The
		// value is in milliseconds, so an offset of 500 waits half a second before the dino rises.
		this.dino.getUpAnimation().setStartOffset(this.dino.offset);
		this.dino.dinoLayout.startAnimation(this.dino.getUpAnimation());
		this.dino.dinoLayout.getChildAt(1).setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
	}
}
