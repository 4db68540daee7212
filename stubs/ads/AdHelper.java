// Stand-in for the app's interstitial-ad helper over Google Mobile Ads: it loads and shows no ad.
package ads;

import android.app.Activity;

/** Loads no interstitial, so interstitialAd stays null and the games go on without one. */
public final class AdHelper {
    /** What an interstitial tells the game; the games go on when it is dismissed or fails. */
    public interface InterstitialCallback {
        void onAdDismissed();

        void onAdFailedToShow();

        void onAdShown();
    }

    public static u3.a_2 interstitialAd;
    public static InterstitialCallback callback;

    public static void load(Activity activity) {
    }

    /** Shows no ad: a waiting callback hears at once that none could show. */
    public static void show(Activity activity) {
        InterstitialCallback waiting = callback;
        callback = null;
        if (waiting != null) {
            waiting.onAdFailedToShow();
        }
    }
}
