/*
 * Checks that building a RemoteConfigLoader on a started activity and idling the main looper
 * completes the fetch-and-activate path. The run must leave AppState's developer page and
 * interstitial flag set, a minimum fetch interval of 3600 seconds in the config settings, and a
 * completion log line.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.activity.AppState;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {
    @Test
    public void loaderCompletesWithTheShippedDefaults() throws Exception {
        // The device creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // Both fields start from values the asserts differ from, so a pass proves the loader wrote
        // them.
        AppState.developerPage = "";
        AppState.showInterstitials = false;
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        RemoteConfigLoader loader = new RemoteConfigLoader(splash);
        // Idling runs the completion callbacks posted to the main thread before the asserts read
        // their effects.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", AppState.developerPage);
        assertTrue(AppState.showInterstitials);
        // The interval is read as a long under minimum_fetch_interval_in_seconds, with 0 if the
        // key is absent.
        assertEquals(3600L, loader.remoteConfig.g.g.a.getLong("minimum_fetch_interval_in_seconds", 0));
        assertTrue(ShadowLog.getLogsForTag("FirebaseConfig").get(0).msg.startsWith("Fetch and activate done"));
    }
}
