package t3;

import android.util.Log;

/** Stand-in for the play-services-ads debug log. */
public final class d1_2 {
    public static void k(String message) {
        Log.d("Ads", message);
    }
}
