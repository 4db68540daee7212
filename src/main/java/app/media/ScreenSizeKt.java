/*
 * Returns the current display width or height in pixels, choosing the API by platform level.
 */
package app.media;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

public final class ScreenSizeKt {
    public static final int getScreenWidth(Activity activity) {
        // From API 30 the activity's resource display metrics are read; older levels fill a
        // DisplayMetrics from the window manager's default display.
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getResources().getDisplayMetrics().widthPixels;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    /**
     * Uses the same branching as getScreenWidth but reads heightPixels.
     */
    public static final int getScreenHeight(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getResources().getDisplayMetrics().heightPixels;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
    }
}
