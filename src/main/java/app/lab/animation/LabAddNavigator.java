/*
 * Answers the three BridgeMathListener actions for the lab addition screen. close delegates to
 * onBackPressed, and restart resets the round in place. next moves to LabSubActivity, either
 * directly or, when an ad can be shown, through SwitchToSubActivityListener after the ad. The
 * static fields AdHelper.callback and AdHelper.interstitialAd are shared state that next reads and
 * sets.
 */
package app.lab.animation;

import android.content.Intent;

import ads.AdHelper;
import ads.InterstitialShowRequest;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

import app.databinding.LabAdditionBinding;

import java.util.ArrayList;

import app.media.ActivityTracker;
import app.media.SoundPlayer;

import dialog.BridgeMathListener;

import kotlin.jvm.internal.Intrinsics;

/** Listener used by the lab add screen to move on to the subtraction lab, restart, or close. */
public final class LabAddNavigator implements BridgeMathListener {
    public final LabAddActivity activity;

    public LabAddNavigator(LabAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void close() {
        this.activity.onBackPressed();
    }

    @Override
    public final void next() {
        if (androidx.activity.AppState.showInterstitials) {
            // AdHelper.load is called first whenever showInterstitials is true. The test below
            // then reads AdHelper.interstitialAd as it stands after that call returns.
            AdHelper.load(this.activity);
        }
        // An ad is shown only when the activity is in the foreground, an ad is loaded and AppState.showInterstitials is
        // true. Otherwise the sub-lab opens at once.
        if (ActivityTracker.isForeground(this.activity) && AdHelper.interstitialAd != null && androidx.activity.AppState.showInterstitials) {
            // The sub-lab is opened from the callback once the ad is done
            SwitchToSubActivityListener callback = new SwitchToSubActivityListener(this.activity);
            // The callback is stored in the shared AdHelper.callback field before the show request
            // is built, so it is already in place when the request is made.
            AdHelper.callback = callback;
            u3.a_2 interstitialAd = AdHelper.interstitialAd;
            // The field is read into a local and checked again. If it is null, next returns
            // without switching screens.
            if (interstitialAd == null) {
                return;
            }
            interstitialAd.c(new InterstitialShowRequest(callback));
        } else {
            this.activity.finish();
            this.activity.startActivity(new Intent(this.activity, LabSubActivity.class));
            AdHelper.callback = null;
            u3.a_2 interstitialAd2 = AdHelper.interstitialAd;
            if (interstitialAd2 == null) {
                return;
            }
            interstitialAd2.c(new InterstitialShowRequest((AdHelper.InterstitialCallback) null));
        }
    }

    @Override
    public final void restart() {
        LabAddActivity labAddActivity = this.activity;
        if (!labAddActivity.isPaused) {
            SoundPlayer soundPlayer = labAddActivity.mediaPlayer;
            if (soundPlayer != null) {
                // The restart sound plays only when the activity is not paused, but the reset
                // below happens either way.
                soundPlayer.play(R.raw.now_lets_start_again);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                throw null;
            }
        }
        ArrayList<Integer> arrayList = labAddActivity.allViews;
        if (arrayList != null) {
            arrayList.clear();
            LabAdditionBinding labAddBinding = labAddActivity.binding;
            if (labAddBinding != null) {
                labAddBinding.smile.setImageResource(R.drawable.map_point);
                // correctCount is set to 0 before setupRound runs, while totalCorrect is left as
                // it is.
                labAddActivity.correctCount = 0;
                labAddActivity.setupRound();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allViews");
        throw null;
    }
}
