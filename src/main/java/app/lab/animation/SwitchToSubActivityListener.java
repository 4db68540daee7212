/*
 * Moves from the lab addition screen to LabSubActivity once the ad is either dismissed or fails to
 * show. onAdShown does nothing, so the switch waits for one of the other two callbacks. Both of
 * those paths finish the current activity, start LabSubActivity and clear the shared
 * AdHelper.callback.
 */
package app.lab.animation;

import android.content.Intent;

import ads.AdHelper;

import adsupport.AdShower;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;

/** Interstitial callback that switches from LabAddActivity to LabSubActivity. */
public final class SwitchToSubActivityListener implements AdHelper.InterstitialCallback {
    public final LabAddActivity activity;

    public SwitchToSubActivityListener(LabAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity, LabSubActivity.class));
        // AdHelper.callback is cleared after the switch, so the static field no longer holds this
        // listener or its activity.
        AdHelper.callback = null;
        u3.a_2 interstitialAd = AdHelper.interstitialAd;
        if (interstitialAd != null) {
            AdShower.show(null, interstitialAd);
        }
    }

    @Override
    public final void onAdFailedToShow() {
        // A failed show leads to the same screen switch as a dismissal.
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity, LabSubActivity.class));
        AdHelper.callback = null;
        u3.a_2 interstitialAd = AdHelper.interstitialAd;
        if (interstitialAd != null) {
            AdShower.show(null, interstitialAd);
        }
    }

    @Override
    public final void onAdShown() {
    }
}
