/*
 * Holds per-dino state. The constructor sets the layout, text, timing and sound player. The
 * TranslateAnimations and ValueAnimators are assigned later by other code, and the getters throw
 * UninitializedPropertyAccessException while they are unset. The flags animating, correct, clicked
 * and clickable are read and written by the dino listeners. stop tears all of this down, and
 * equals and hashCode use only the constructor values.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class WhackDinoModel {
	public Context context;
	public TranslateAnimation downAnimation;
	public int duration;
	public ConstraintLayout dinoLayout;

	public TextView dinoText;
	public int operation;
	public int offset;

	public TranslateAnimation upAnimation;
	public SoundPlayer soundPlayer;

	public ValueAnimator animator;
	public ValueAnimator soundAnimator;

	public ValueAnimator reformAnimator;
	public boolean animating;
	public boolean correct;
	public boolean clicked;
	public boolean clickable;

	public WhackDinoModel(Context ctx, ConstraintLayout dinoLay, TextView dinoTv, int duration, int offset) {
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		this.context = ctx;
		this.dinoLayout = dinoLay;
		this.dinoText = dinoTv;
		this.operation = 0;
		this.duration = duration;
		this.offset = offset;
		// getInstance must return non-null. The next check throws otherwise.
		SoundPlayer soundPlayer = SoundPlayer.getInstance(ctx);
		Intrinsics.checkNotNullExpressionValue(soundPlayer, "getInstance(ctx)");
		this.soundPlayer = soundPlayer;
	}

	public String toString() {
		return "WhackDinoModel(ctx=" + this.context + ", dinoLay=" + this.dinoLayout + ", dinoTv=" + this.dinoText + ", op=" + this.operation + ", duration=" + this.duration + ", offset=" + this.offset + ')';
	}

	public final TranslateAnimation getDownAnimation() {
		final TranslateAnimation animation = this.downAnimation;
		if (animation != null) {
			return animation;
		}
		Intrinsics.throwUninitializedPropertyAccessException("tHamOneDown");
		throw null;
	}

	public final TranslateAnimation getUpAnimation() {
		final TranslateAnimation animation = this.upAnimation;
		if (animation != null) {
			return animation;
		}
		Intrinsics.throwUninitializedPropertyAccessException("tHamOneUp");
		throw null;
	}

	public final ValueAnimator getAnimator() {
		final ValueAnimator valueAnimator = this.animator;
		if (valueAnimator != null) {
			return valueAnimator;
		}
		Intrinsics.throwUninitializedPropertyAccessException("va");
		throw null;
	}

	/**
	 * Order matters in stop. The view is hidden first. reformAnimator is cancelled only for a
	 * tapped dino, so an untapped one need not have it assigned. soundAnimator must be assigned,
	 * or stop throws before the TranslateAnimations are cancelled and the player is released.
	 */
	public final void stop() {
		this.dinoLayout.clearAnimation();
		this.dinoLayout.setVisibility(View.GONE);
		if (this.clicked) {
			final ValueAnimator vaReform = this.reformAnimator;
			if (vaReform != null) {
				vaReform.cancel();
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("vaReform");
				throw null;
			}
		}
		this.getAnimator().cancel();
		final ValueAnimator vSound = this.soundAnimator;
		if (vSound != null) {
			vSound.cancel();
			this.getUpAnimation().cancel();
			this.getDownAnimation().cancel();
			// Removing the listeners after cancel leaves no callback on either TranslateAnimation
			// once the dino is stopped.
			this.getUpAnimation().setAnimationListener(null);
			this.getDownAnimation().setAnimationListener(null);
			this.soundPlayer.release();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("vSound");
			throw null;
		}
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof WhackDinoModel)) {
			return false;
		}
		final WhackDinoModel whackDinoModel = (WhackDinoModel) other;
		// The animations and the four flags are left out, so a model's equality does not change as
		// it animates.
		return Intrinsics.areEqual(this.context, whackDinoModel.context) && 
			Intrinsics.areEqual(this.dinoLayout, whackDinoModel.dinoLayout) && 
			Intrinsics.areEqual(this.dinoText, whackDinoModel.dinoText) && 
			this.operation == whackDinoModel.operation && 
			this.duration == whackDinoModel.duration && 
			this.offset == whackDinoModel.offset;
	}

	@Override
	public int hashCode() {
		// The hash mixes the same six fields equals compares, so equal models always hash alike.
		return (((this.dinoText.hashCode() + (this.dinoLayout.hashCode() + this.context.hashCode() * 31) * 31) * 31 + this.operation) * 31 + this.duration) * 31 + this.offset;
	}
}
