/*
 * Runs the timed steps of the two labs. The kind, fixed at construction, picks the step, and the
 * payload is the activity it acts on. Kind 1 reads the addition lab's correctCount to choose
 * between the looping hand hint and a new round, then shows the fourth option. The other kinds
 * only play the dino sound through the matching lab's player, and only while that lab is not
 * paused.
 */
package app.lab.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.databinding.LabAdditionBinding;
import app.media.SoundPlayer;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Timed steps of Bob's lab. Kind 1, 2 s after Bob shows up in the addition lab: in the first
 * round the hand hint loops, in later rounds a new round starts (the subtraction lab's twin is
 * ViewTaskRunnable's kind 0). Kinds 4 (subtraction) and 5 (addition), while the dino drinks: its
 * sound. (Kinds 1 and 4 came from AnimationRunnable and ActionRunnable, which also serve other
 * games.)
 */
public final class LabStepRunnable implements Runnable {

	public final int kind;
	/**
	 * Must be a LabAddActivity for kinds 1 and 5 and a LabSubActivity for every other kind. A
	 * mismatch fails with ClassCastException when the step runs.
	 */
	public final Object payload;

	public LabStepRunnable(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public void run() {
		switch (kind) {
		case 1:
			LabAddActivity this$0 = (LabAddActivity) this.payload;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			// The count is read when the step runs, so answers given during the wait are counted.
			// Example: 2 leads to disableDragTouch, setupRound and the option step, while 5 leads
			// to the option step alone.
			int correctCount = this$0.correctCount;
			// A count of 0 takes the hint path. Any nonzero count up to 4, negatives included,
			// starts a new round. Counts above 4 skip both paths and only reach the
			// option-visibility step below.
			if (correctCount != 0) {
				if (correctCount <= 4) {
					// Drag touch is turned off before setupRound runs.
					this$0.disableDragTouch();
					this$0.setupRound();
				}
			} else {
				// With no correct answers yet, dragging is enabled and a looping hand hint
				// replaces the Lottie layout, which becomes GONE.
				this$0.enableDragTouch();
				LabAdditionBinding labAdditionBinding = this$0.binding;
				if (labAdditionBinding != null) {
					labAdditionBinding.lottieLay.setVisibility(8);
					// Moves the hand 380 px right and 280 px up, since negative y is upward in
					// view coordinates.
					Animation hand_anim = new TranslateAnimation(0.0f, 380.0f, 0.0f, -280.0f);
					// One pass lasts 1200 ms. With the repeat below, the hand jumps back to its
					// start after each pass.
					hand_anim.setDuration(1200L);
					// -1 is Animation.INFINITE, so the hint keeps looping until the view's
					// animation is replaced or cleared.
					hand_anim.setRepeatCount(-1);
					LabAdditionBinding labAdditionBinding2 = this$0.binding;
					if (labAdditionBinding2 != null) {
						// 0 is View.VISIBLE. The hand is shown before its animation starts, so the
						// first pass is seen.
						labAdditionBinding2.handBtn.setVisibility(0);
						LabAdditionBinding labAdditionBinding3 = this$0.binding;
						if (labAdditionBinding3 != null) {
							labAdditionBinding3.handBtn.startAnimation(hand_anim);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
			}
			// binding is read and checked again here because this step also follows the round
			// branch, which did not check it.
			LabAdditionBinding labAdditionBinding4 = this$0.binding;
			if (labAdditionBinding4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// Reached by every path that did not throw. getChildAt returns null when
			// optionShadowLay has fewer than four children, and the call then throws
			// NullPointerException.
			labAdditionBinding4.optionShadowLay.getChildAt(3).setVisibility(0);
			break;
		case 5:
			LabAddActivity activity = (LabAddActivity) this.payload;
			// While isPaused is true the addition lab gets no sound and the step ends.
			if (!activity.isPaused) {
				activity.mediaPlayer.play(R.raw.dino_animation);
			}
			break;
		// Kind 4, and any other, is the subtraction lab's dino sound.
		default:
			Intrinsics.checkNotNullParameter(this.payload, "this$0");
			// The sound plays only while the activity is not paused. A paused activity gets no
			// sound and nothing else happens.
			if (!((LabSubActivity) this.payload).paused) {
				SoundPlayer soundPlayer = ((LabSubActivity) this.payload).myMediaPlayer;
				if (soundPlayer == null) {
					Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
					// throw null raises a NullPointerException, so play is never reached with
					// an unset player.
					throw null;
				}
				soundPlayer.play(R.raw.dino_animation);
				break;
			}
			break;
		}
	}
}
