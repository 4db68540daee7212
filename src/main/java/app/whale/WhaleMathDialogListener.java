/*
 * Handles three dialog choices for WhaleMathActivity: restart resets round state and sets up a new
 * round, close acts as Back, and next starts another activity named by class string, then shows an
 * interstitial when one is held.
 */
package app.whale;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath.WhaleMathActivity;

import java.util.ArrayList;

import app.media.SoundPlayer;
import ads.AdHelper;
import adsupport.AdShower;

import dialog.BridgeMathListener;

public final class WhaleMathDialogListener implements BridgeMathListener {
    /** Whack-a-dino joins the build with its own screen; named here so this compiles before it does. */
    static final String WAKA_DINO = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity";

    public final WhaleMathActivity activity;

    public WhaleMathDialogListener(WhaleMathActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void restart() {

        SoundPlayer soundPlayer = activity.mediaPlayer;
        soundPlayer.play(R.raw.now_lets_start_again);
        ArrayList<Integer> list = activity.allViews;
        list.clear();
        activity.binding.smile.setImageResource(R.drawable.map_point);
        // gameState 0 makes HandHintAnimationListener show the hand hint again, and allViews is
        // emptied first so setupRound starts with no stale view ids.
        activity.gameState = 0;
        activity.bubbleTaps = 0;
        activity.setupRound();
    }

    @Override
    public final void close() {
        activity.onBackPressed();
    }

    @Override
    public final void next() {
        activity.finish();

        // The target is resolved by name at run time; if no activity with that name is declared,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent().setClassName(activity, WAKA_DINO);
        activity.startActivity(intent);
        AdHelper.callback = null;
        u3.a_2 adInterstitial = AdHelper.interstitialAd;
        // The ad is shown only when AdHelper.interstitialAd is non-null; otherwise next ends after
        // starting the activity.
        if (adInterstitial != null) {
            AdShower.show(null, adInterstitial);
        }

    }
}
