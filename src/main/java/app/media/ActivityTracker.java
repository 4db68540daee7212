/*
 * Records the activity last passed to track or resume as the one in front, and keeps screens and
 * dialogs free of system bars. Screens call track on create and resume on resume so that
 * isForeground stays current. The record is a weak reference, so it does not keep a finished
 * screen in memory.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

/**
 * Knows which screen is in front, and keeps the screens and their dialogs in immersive mode.
 */
public final class ActivityTracker {
    /**
     * Starts empty, so isForeground is false for every activity until track is first called.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /** On create: the screen is in front and goes immersive. */
    public static void track(Activity activity) {
        current = new WeakReference<>(activity);
        SystemUiKt.hideSystemUi(activity);
    }

    /** On resume: the same as on create. */
    public static void resume(Activity activity) {
        track(activity);
    }

    /** Hides the bars while the dialog shows. */
    public static void trackDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // The sticky immersive flag lets a swipe bring the bars back briefly before they hide
            // again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /** True while the activity is the one in front and not finishing. */
    public static boolean isForeground(Activity activity) {
        return current.get() == activity && !activity.isFinishing();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active or known network the capabilities are null, which counts as offline.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
