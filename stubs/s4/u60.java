package s4;

import android.util.Log;

/** Stand-in for the play-services-ads error log. */
public final class u60 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
