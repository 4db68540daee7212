/*
 * Decides what happens after a RaldaRa round through the three BridgeMathListener actions: replay,
 * go on, or leave. Going on may show an interstitial first; if one is ready, a callback is stored
 * in AdHelper and the method returns, and the move to the next screen happens once the ad is
 * dismissed or fails to show. Without network, a loaded ad or the showInterstitials flag, it moves
 * on at once. Both routes finish this activity and choose the next screen from the purchase value
 * in the activity's preferences.
 */
package raldara;

import android.content.Context;
import android.content.Intent;

import androidx.activity.AppState;

import app.media.ActivityTracker;
import app.media.AppPrefs;

import adsupport.AdShower;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa.RaldaRaActivity;

import ads.AdHelper;
import ads.InterstitialShowRequest;

import dialog.BridgeMathListener;

import kotlin.jvm.internal.Intrinsics;

import u3.a_2;

public final class GameFlowNavigator implements BridgeMathListener {
    /** The subtraction question set joins the build with its own screen; named here so this compiles before it does. */
    static final String SUBTRACTION_QSET = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.SubtractionQsetActivity";

    /**
     * Activity whose intent, preferences and lifecycle every action works on.
     */
    public final RaldaRaActivity activity;

    public GameFlowNavigator(RaldaRaActivity raldaRaActivity) {
        this.activity = raldaRaActivity;
    }

    @Override
    public final void restart() {
        RaldaRaActivity raldaRaActivity = this.activity;
        // Finishing and then starting the same intent replaces this screen with a fresh copy that
        // keeps the same extras.
        raldaRaActivity.finish();
        RaldaRaActivity raldaRaActivity2 = this.activity;
        raldaRaActivity2.startActivity(raldaRaActivity2.getIntent());
    }

    @Override
    public final void next() {
        Context context;
        Intent intent;
        // Loading and showing the interstitial both require AppState.showInterstitials.
        if (AppState.showInterstitials) {
            AdHelper.load(this.activity);
        }
        // All three conditions must hold to wait for the ad; if any fails, the code below
        // navigates immediately.
        if (ActivityTracker.isNetworkAvailable(this.activity) && AdHelper.interstitialAd != null && AppState.showInterstitials) {
            AdHelper.InterstitialCallback callback = new AdHelper.InterstitialCallback() {

                @Override
                public final void onAdDismissed() {
                    // This repeats the immediate path below, so both routes land on the same
                    // screen and leave AdHelper in the same state.
                    activity.finish();
                    AppPrefs prefs = activity.sp;
                    Context context;
                    Intent intent;
                    if (prefs != null) {
                        if (prefs.getBuy() == 0) {
                            context = activity;
                            intent = new Intent(activity, MathIceCreamMatchActivity.class);
                        } else {
                            context = activity;
                            intent = new Intent().setClassName(activity, SUBTRACTION_QSET);
                        }
                        context.startActivity(intent);
                        AdHelper.callback = null;
                        a_2 ad = AdHelper.interstitialAd;
                        if (ad != null) {
                            AdShower.show(null, ad);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }
                }

                @Override
                public final void onAdFailedToShow() {
                    activity.finish();
                    AppPrefs prefs = activity.sp;
                    Context context;
                    Intent intent;
                    if (prefs != null) {
                        if (prefs.getBuy() == 0) {
                            context = activity;
                            intent = new Intent(activity, MathIceCreamMatchActivity.class);
                        } else {
                            context = activity;
                            intent = new Intent().setClassName(activity, SUBTRACTION_QSET);
                        }
                        context.startActivity(intent);
                        AdHelper.callback = null;
                        a_2 ad = AdHelper.interstitialAd;
                        if (ad != null) {
                            AdShower.show(null, ad);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }
                }

                // The body is empty, so merely showing the ad advances nothing; only dismissal or
                // failure to show moves on.
                @Override
                public final void onAdShown() {
                }
            };
            // The callback is also kept in AdHelper.callback, and each navigation path sets it
            // back to null once it runs.
            AdHelper.callback = callback;
            a_2 ad = AdHelper.interstitialAd;
            if (ad != null) {
                ad.c(new InterstitialShowRequest(callback));
                return;
            }
            return;
        }
        this.activity.finish();
        AppPrefs prefs = this.activity.sp;
        if (prefs != null) {
            // A buy value of 0 leads to the ice-cream matching screen; any other value opens the
            // subtraction question set, named by its class string.
            if (prefs.getBuy() == 0) {
                context = this.activity;
                intent = new Intent(this.activity, MathIceCreamMatchActivity.class);
            } else {
                context = this.activity;
                intent = new Intent().setClassName(this.activity, SUBTRACTION_QSET);
            }
            context.startActivity(intent);
            AdHelper.callback = null;
            a_2 ad2 = AdHelper.interstitialAd;
            if (ad2 != null) {
                AdShower.show(null, ad2);
            }
            return;
        }
        // Reaching here means the activity's sp field was never set, so this throws an
        // uninitialized-property error instead of navigating.
        Intrinsics.throwUninitializedPropertyAccessException("sp");
        throw null;
    }

    @Override
    public final void close() {
        // Leaving hands off to the activity's normal back handling.
        this.activity.onBackPressed();
    }
}
