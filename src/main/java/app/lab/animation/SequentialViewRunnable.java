/*
 * Walks the activity's allViews1 list one entry per run. Each run posts a fresh copy of itself
 * with the next index on the activity's handler one second later, until the index reaches the
 * limit. The first two entries go through the activity's own slideInLayout. Entries from 2 onward
 * are animated here and get a reveal listener that shows the placeholder before them once their
 * slide ends. Each run also plays a sound unless the activity is paused: whoose for the first
 * entry, click for the others.
 */
package app.lab.animation;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import app.media.SoundPlayer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reveals the layout views one after another, one per second, each with a sound.
 */
public final class SequentialViewRunnable implements Runnable {

	/**
	 * Zero-based position in allViews1 for this run.
	 */
	public final int index;
	/**
	 * Exclusive upper bound: with limit 5 the runs for 0 to 4 animate, and the run for 5 returns
	 * without posting, which ends the chain.
	 */
	public final int limit;
	public final LabSubActivity activity;

	public SequentialViewRunnable(int index, int limit, LabSubActivity activity) {
		this.index = index;
		this.limit = limit;
		this.activity = activity;
	}

	@Override
	public void run() {
		int i = index;
		if (i >= limit) {
			return;
		}

		// Covers index 0, the first view, which is the only one that plays whoose.
		if (i < 1) {
			ArrayList<ConstraintLayout> views = activity.allViews1;
			if (views == null) {
				Intrinsics.throwUninitializedPropertyAccessException("allViews1");
				views = null;
			}
			ConstraintLayout view = views.get(i);
			Intrinsics.checkNotNullExpressionValue(view, "allViews1[i]");
			activity.slideInLayout(view, i);
			if (!activity.paused) {
				SoundPlayer soundPlayer = activity.myMediaPlayer;
				if (soundPlayer == null) {
					Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
					soundPlayer = null;
				}
				soundPlayer.play(R.raw.whoose);
			}
		} else if (i == 1) {
			ArrayList<ConstraintLayout> views2 = activity.allViews1;
			if (views2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("allViews1");
				views2 = null;
			}
			ConstraintLayout view2 = views2.get(i);
			Intrinsics.checkNotNullExpressionValue(view2, "allViews1[i]");
			activity.slideInLayout(view2, i);
			if (!activity.paused) {
				SoundPlayer soundPlayer2 = activity.myMediaPlayer;
				if (soundPlayer2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
					soundPlayer2 = null;
				}
				soundPlayer2.play(R.raw.click);
			}
		} else {
			// views 2 and 3 slide up from below, the rest slide in from the right
			if (i == 2 || i == 3) {
				ArrayList<ConstraintLayout> views3 = activity.allViews1;
				if (views3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("allViews1");
					views3 = null;
				}
				ConstraintLayout target = views3.get(i);
				Intrinsics.checkNotNullExpressionValue(target, "allViews1[i]");
				ConstraintLayout target2 = target;
				// Absolute offsets in pixels: the view starts 2000 px below its place and moves up
				// to it over 800 ms, with no horizontal motion.
				TranslateAnimation anim = new TranslateAnimation(
						Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 2000.0f, Animation.ABSOLUTE, 0.0f);
				anim.setDuration(800);
				target2.setVisibility(View.VISIBLE);
				target2.startAnimation(anim);
				// ChildRevealListener reveals optionShadowLay child i - 1, so view 2 shows child 1
				// and view 3 shows child 2.
				anim.setAnimationListener(new ChildRevealListener(activity, i));
				if (!activity.paused) {
					SoundPlayer soundPlayer3 = activity.myMediaPlayer;
					if (soundPlayer3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
						soundPlayer3 = null;
					}
					soundPlayer3.play(R.raw.click);
				}
			} else {
				ArrayList<ConstraintLayout> views4 = activity.allViews1;
				if (views4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("allViews1");
					views4 = null;
				}
				ConstraintLayout target3 = views4.get(i);
				Intrinsics.checkNotNullExpressionValue(target3, "allViews1[i]");
				ConstraintLayout target4 = target3;
				// Here the view starts 2000 px to the right and slides left into place.
				TranslateAnimation anim2 = new TranslateAnimation(
						Animation.ABSOLUTE, 2000.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
				anim2.setDuration(800);
				target4.setVisibility(View.VISIBLE);
				target4.startAnimation(anim2);
				// SubChildRevealListener either hands over to showCompletion when correctCount is
				// 0 or re-enables touch and shows child i - 1.
				anim2.setAnimationListener(new SubChildRevealListener(activity, i));
				if (!activity.paused) {
					SoundPlayer soundPlayer4 = activity.myMediaPlayer;
					if (soundPlayer4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
						soundPlayer4 = null;
					}
					soundPlayer4.play(R.raw.click);
				}
			}
		}

		Handler handler = activity.handler;
		// A new runnable is posted rather than reusing this one, because index is final.
		handler.postDelayed(new SequentialViewRunnable(i + 1, limit, activity), 1000);
	}
}
