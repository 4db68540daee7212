/*
 * Puts an activity into full-screen immersive mode by hiding the status and navigation bars. It
 * uses WindowInsetsController from API 30 and system UI visibility flags before that.
 */
package app.media;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class SystemUiKt {
    public static final void hideSystemUi(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            // Lets the window draw under the system bar areas, even when no insets controller is
            // available and the bars stay visible.
            window.setDecorFitsSystemWindows(false);
            if (window.getInsetsController() != null) {
                WindowInsetsController insetsController = window.getInsetsController();
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                WindowInsetsController insetsController2 = window.getInsetsController();
                // A swipe from the screen edge shows the bars only briefly.
                insetsController2.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
