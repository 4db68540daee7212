/*
 * Implements the dialog listener for the subtraction lab. Restart resets the activity's tag list,
 * smile image and correct counter before calling startNewRound, and close defers to the activity's
 * back handling. Next leaves for Match3Activity either at once or from a callback stored in the
 * static AdHelper.callback field. Every path that opens Match3Activity sets that field back to
 * null.
 */
package app.lab.animation;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Activity;

import ads.AdHelper;
import ads.InterstitialShowRequest;
import androidx.activity.AppState;
import adsupport.AdShower;
import app.databinding.LabAdditionBinding;
import dialog.BridgeMathListener;
import app.media.ActivityTracker;
import app.media.SoundPlayer;
import u3.a_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the subtraction lab's next, restart and close actions.
 */
public final class LabSubNavigator implements BridgeMathListener {

	public final LabSubActivity activity;

	public LabSubNavigator(LabSubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void restart() {
		if (!activity.paused) {
			SoundPlayer soundPlayer = activity.myMediaPlayer;
			if (soundPlayer == null) {
				Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
				soundPlayer = null;
			}
			soundPlayer.play(R.raw.now_lets_start_again);
		}
		ArrayList<Integer> viewTags = activity.allViews;
		if (viewTags == null) {
			Intrinsics.throwUninitializedPropertyAccessException("allViews");
			viewTags = null;
		}
		// The stored tag list is emptied before startNewRound, so the new round starts from an
		// empty list.
		viewTags.clear();
		LabAdditionBinding binding = activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			binding = null;
		}
		binding.smile.setImageResource(R.drawable.map_point);
		// Zeroed before startNewRound is called, so the count is already 0 for anything that call
		// triggers.
		activity.correctCount = 0;
		activity.startNewRound();
	}

	@Override
	public void close() {
		activity.onBackPressed();
	}

	@Override
	public void next() {
		// with ads enabled and an interstitial loaded, Match3Activity opens from the ad callback
		if (AppState.showInterstitials) {
			AdHelper.load(activity);
		}

		// Any one of these leaves without waiting: the activity is not in the foreground, no
		// interstitial is held, or interstitials are turned off. For example, with interstitials
		// off the activity finishes and Match3Activity starts straight away.
		if (!ActivityTracker.isForeground(activity) || AdHelper.interstitialAd == null || !AppState.showInterstitials) {
			activity.finish();
			activity.startActivity(new Intent(activity, Match3Activity.class));
			AdHelper.callback = null;
			a_2 interstitialAd = AdHelper.interstitialAd;
			if (interstitialAd == null) {
				return;
			}
			// The request here carries no callback, because navigation has already happened.
			interstitialAd.c(new InterstitialShowRequest(null));
			return;
		}

		AdHelper.callback = new AdHelper.InterstitialCallback() {
			@Override
			public void onAdDismissed() {
				activity.finish();
				activity.startActivity(new Intent(activity, Match3Activity.class));
				AdHelper.callback = null;
				a_2 interstitialAd2 = AdHelper.interstitialAd;
				if (interstitialAd2 != null) {
					AdShower.show(null, interstitialAd2);
				}
			}

			@Override
			public void onAdFailedToShow() {
				activity.finish();
				activity.startActivity(new Intent(activity, Match3Activity.class));
				AdHelper.callback = null;
				a_2 interstitialAd2 = AdHelper.interstitialAd;
				if (interstitialAd2 != null) {
					AdShower.show(null, interstitialAd2);
				}
			}

			// Nothing happens when the ad appears; navigation waits for dismissal or failure.
			@Override
			public void onAdShown() {
			}
		};
		a_2 interstitialAd3 = AdHelper.interstitialAd;
		if (interstitialAd3 == null) {
			return;
		}
		// The request wraps the callback stored just above, unlike the null request on the
		// immediate path.
		interstitialAd3.c(new InterstitialShowRequest(AdHelper.callback));
	}

}
