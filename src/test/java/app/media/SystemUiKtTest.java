/*
 * Calls hideSystemUi on a plain Robolectric activity and reads back the window state it sets. The
 * first test reads the insets controller at the current SDK; the second reads the decor view's
 * system UI flags with SDK_INT forced to 29.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SystemUiKtTest {
    @Test
    public void hideSystemUiKeepsTheBarsHiddenUntilASwipe() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity runs under the app's own MyApplication, so the app's start-up code has run
        // first.
        assertTrue(activity.getApplication() instanceof MyApplication);

        SystemUiKt.hideSystemUi(activity);

        WindowInsetsController controller = activity.getWindow().getInsetsController();
        // Bars hidden this way come back only for a moment on a swipe.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, controller.getSystemBarsBehavior());
    }

    @Test
    public void belowApi30HideSystemUiAlsoHidesTheStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // Only the call runs at 29; SDK_INT is restored before the assert, so later code and tests
        // see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        SystemUiKt.hideSystemUi(activity);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }
}
