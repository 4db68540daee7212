/*
 * Runnable posted on a handler that carries an activity and a kind code. Kind 0 casts the activity
 * to LabSubActivity and every other kind casts it to BradaTroActivity, so the pair passed to the
 * constructor must match or the cast throws ClassCastException.
 */
package app.lab.animation;

import android.view.View;
import android.view.animation.TranslateAnimation;

import app.databinding.LabAdditionBinding;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small posted task: kind 0 runs the subtraction lab's round step, any other kind clears the
 * peekaboo game's busy flag.
 */
public final class ViewTaskRunnable implements Runnable {

	public final int kind;
	public final AppCompatActivity target;

	public ViewTaskRunnable(AppCompatActivity target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		// LabSubActivity: on the first round loop the hand hint, later rounds start a new round.
		if (kind == 0) {
			LabSubActivity act = (LabSubActivity) target;
			if (act.correctCount == 0) {
				act.enableTouchListeners();
				LabAdditionBinding binding = act.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding = null;
				}
				// GONE removes the lottie layout from layout passes, unlike the INVISIBLE used
				// elsewhere.
				binding.lottieLay.setVisibility(View.GONE);
				// Moves the hand from its place to 380 px right and 280 px up over 1200 ms; a
				// repeat count of -1 is Animation.INFINITE, so it loops until cleared.
				TranslateAnimation anim = new TranslateAnimation(
						0, 380, 0, -280);
				anim.setDuration(1200);
				anim.setRepeatCount(-1);
				binding = act.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding = null;
				}
				binding.handBtn.setVisibility(View.VISIBLE);
				binding = act.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					binding = null;
				}
				binding.handBtn.startAnimation(anim);
			} else if (act.correctCount <= 4) {
				act.clearTouchListeners();
				act.startNewRound();
			}

			LabAdditionBinding binding = act.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				binding = null;
			}
			// Every kind-0 run reveals child 3 of the option shadow layout, whatever the count.
			binding.optionShadowLay.getChildAt(3).setVisibility(View.VISIBLE);
			return;
		}
		// BradaTroActivity: mark the game no longer busy.
		BradaTroActivity act = (BradaTroActivity) target;
		act.busy = false;
	}
}
