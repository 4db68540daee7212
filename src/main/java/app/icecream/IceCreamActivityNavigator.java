/*
 * Carries out the close, next and restart actions for the ice cream match activity. next() chooses
 * between going straight to the next activity and first showing a loaded interstitial. In the ad
 * case, the nested NavigatorCallback is stored in AdHelper.callback and does the navigation once
 * the ad is dismissed or fails to show. Every path that navigates finishes the current activity,
 * starts the target by class name and clears AdHelper.callback.
 */
package app.icecream;

import android.content.Intent;

import ads.AdHelper;
import ads.InterstitialShowRequest;
import adsupport.AdShower;
import androidx.activity.AppState;
import app.media.ActivityTracker;
import dialog.BridgeMathListener;
import u3.a_2;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;

public final class IceCreamActivityNavigator implements BridgeMathListener {
    /** The dino bank game joins the build with its own screen; named here so this compiles before it does. */
    static final String GALNE_NIX = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity";

    public final MathIceCreamMatchActivity activity;

    public IceCreamActivityNavigator(MathIceCreamMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void close() {
        activity.onBackPressed();
    }

    // Moves on to the dino bank game, through the interstitial when one is ready
    @Override
    public final void next() {
        // A new interstitial load is requested whenever AppState.showInterstitials is set, before the ready check
        // below.
        if (AppState.showInterstitials) {
            AdHelper.load(activity);
        }
        // Navigates directly when the activity is not in the foreground, no interstitial is
        // loaded, or AppState.showInterstitials is off.
        if (!ActivityTracker.isForeground(activity) || AdHelper.interstitialAd == null || !AppState.showInterstitials) {
            activity.finish();
            activity.startActivity(new Intent().setClassName(activity, GALNE_NIX));
            // On this direct path, clearing the callback keeps any earlier NavigatorCallback from
            // reacting. If an ad object exists anyway, it is still passed a show request whose
            // callback is null.
            AdHelper.callback = null;
            a_2 interstitialAd = AdHelper.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.c(new InterstitialShowRequest(null));
                return;
            }
            return;
        }
        // On the ad path, the callback is registered in AdHelper before the request is passed, and
        // navigation is left entirely to that callback.
        NavigatorCallback navigatorCallback = new NavigatorCallback(activity);
        AdHelper.callback = navigatorCallback;
        a_2 interstitialAd2 = AdHelper.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.c(new InterstitialShowRequest(navigatorCallback));
        }
    }

    @Override
    public final void restart() {
        MathIceCreamMatchActivity activity = this.activity;
        // The intent is read before finish, so the relaunch carries the same target and extras as
        // the current screen.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * Navigates only after the interstitial is over. Dismissal and failure to show run identical
     * steps, while onAdShown does nothing.
     */
    public static final class NavigatorCallback implements AdHelper.InterstitialCallback {
        public final MathIceCreamMatchActivity activity;

        public NavigatorCallback(MathIceCreamMatchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onAdShown() {
        }

        @Override
        public final void onAdDismissed() {
            activity.finish();
            activity.startActivity(new Intent().setClassName(activity, GALNE_NIX));
            AdHelper.callback = null;
            a_2 interstitialAd = AdHelper.interstitialAd;
            if (interstitialAd != null) {
                AdShower.show(null, interstitialAd);
            }
        }

        @Override
        public final void onAdFailedToShow() {
            activity.finish();
            activity.startActivity(new Intent().setClassName(activity, GALNE_NIX));
            AdHelper.callback = null;
            a_2 interstitialAd = AdHelper.interstitialAd;
            if (interstitialAd != null) {
                AdShower.show(null, interstitialAd);
            }
        }
    }
}
