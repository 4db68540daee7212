// Stand-in for the app's helper that shows a loaded Google Mobile Ads interstitial: it shows none.
package adsupport;

public final class AdShower {
    public static void show(Object callback, u3.a_2 ad) {
    }
}
