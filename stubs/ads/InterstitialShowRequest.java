// Stand-in for the full-screen callback handed to a Google Mobile Ads interstitial when it shows.
package ads;

public final class InterstitialShowRequest {
    public final AdHelper.InterstitialCallback callback;

    public InterstitialShowRequest(AdHelper.InterstitialCallback callback) {
        this.callback = callback;
    }
}
