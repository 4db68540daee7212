/*
 * Drives the subtraction lab's hand-over from the bob, jar and dino views to the dino lottie. The
 * end callback pauses the dino and schedules a one-second task on the activity's handler. That
 * task swaps the visible views, starts the lottie and its sound, and queues the next lab step. It
 * also registers BalloonPopAnimatorListener, which runs when the lottie finishes. All state is
 * read from the activity at call time, so each sound checks the paused flag as it stands when that
 * sound would play.
 */
package app.lab.animation;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import app.databinding.LabAdditionBinding;
import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plays a boing when the animation starts; when it ends, runs the dino animation and a second
 * later swaps in the dino lottie with the drinking sound.
 */
public final class LabSubAnimationListener implements Animation.AnimationListener {

	public final LabSubActivity activity;

	public LabSubAnimationListener(LabSubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
		LabSubActivity labSubActivity = activity;
		// Only the sound is skipped while the activity is paused; the animation itself carries on.
		if (!labSubActivity.paused) {
			SoundPlayer soundPlayer = labSubActivity.myMediaPlayer;
			if (soundPlayer == null) {
				Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
				soundPlayer = null;
			}
			soundPlayer.play(R.raw.random_anim_boing);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
		LabAdditionBinding binding = activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			binding = null;
		}
		// The dino is paused here and then hidden a second later by the posted task.
		binding.dino.pauseAnimation();
		// The handler is used as is, without the guard applied to binding, so it must already be
		// set when this animation ends.
		Handler handler = activity.handler;
		// One second after the dino pauses, bob, jar and dino are hidden and dinoLottie takes their
		// place.
		handler.postDelayed(new Runnable() {
			@Override
			public final void run() {
				LabAdditionBinding binding2 = activity.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding2 = null;
				}
				// INVISIBLE keeps the hidden views' space, so the layout around the lottie does
				// not shift.
				binding2.bob.setVisibility(View.INVISIBLE);
				LabAdditionBinding binding3 = activity.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding3 = null;
				}
				binding3.jar.setVisibility(View.INVISIBLE);
				LabAdditionBinding binding4 = activity.binding;
				if (binding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding4 = null;
				}
				binding4.dino.setVisibility(View.INVISIBLE);
				LabAdditionBinding binding5 = activity.binding;
				if (binding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding5 = null;
				}
				binding5.dinoLottie.setVisibility(View.VISIBLE);
				LabAdditionBinding binding6 = activity.binding;
				if (binding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding6 = null;
				}
				binding6.dinoLottie.playAnimation();
				// The paused flag is read again here, one second after the end event, so a pause
				// in between still silences the drinking sound.
				if (!activity.paused) {
					SoundPlayer soundPlayer = activity.myMediaPlayer;
					if (soundPlayer == null) {
						Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
						soundPlayer = null;
					}
					soundPlayer.play(R.raw.drinking);
				}
				Handler handler2 = activity.handler;
				// The step task is queued 2500 ms after this runnable, which is 3.5 seconds after
				// the original animation ended, with step argument 4.
				handler2.postDelayed(new LabStepRunnable(activity, 4), 2500L);
				LabAdditionBinding binding7 = activity.binding;
				if (binding7 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding7 = null;
				}
				// BalloonPopAnimatorListener, which claps and may start the balloons, is passed
				// only after playAnimation() has been called on the lottie.
				binding7.dinoLottie.addAnimatorListener(new BalloonPopAnimatorListener(activity));
			}
		}, 1000);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
	}
}
