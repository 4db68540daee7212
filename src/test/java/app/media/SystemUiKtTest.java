package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowInsetsController;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemUiKtTest {
    @Test
    public void hideSystemUiKeepsTheBarsHiddenUntilASwipe() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MyApplication);

        SystemUiKt.hideSystemUi(activity);

        WindowInsetsController controller = activity.getWindow().getInsetsController();
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, controller.getSystemBarsBehavior());
    }
}
