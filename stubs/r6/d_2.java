package r6;

import android.content.Context;

/** Stand-in for Play Core's AppUpdateManagerFactory (c) and the Mobile Ads start (e), which R8 merged (shrunk name). */
public class d_2 {
    public static b_2 c(Context context) {
        // The context is ignored and each call gives a new b_2, while Play Core's factory builds
        // its manager from the context.
        return new b_2();
    }

    /** Mobile Ads is not served: there is nothing to start. */
    public static void e(Context context) {
    }
}
