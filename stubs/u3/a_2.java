// Stand-in for R8's name of the Google Mobile Ads interstitial; none is ever loaded here.
package u3;

import ads.InterstitialShowRequest;

public abstract class a_2 {
    /** Shows the ad, reporting to the request's callback. */
    public abstract void c(InterstitialShowRequest request);
}
