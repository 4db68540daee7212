/*
 * Checks the promo flow end to end against a local HTTP server on a free port. fetchPromo reads a
 * three-line promo file into AdManager's static fields, and RemoteJsonFetcher turns youtube.txt
 * into AppState.youtubeUrl. Then the yes, cancel and never buttons of NewApp each finish the
 * screen, and the test checks which of them store pref_key_isshownewapp or start the promo link.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import androidx.activity.AppState;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import ads.AdManager;
import app.anim.RemoteJsonFetcher;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    /**
     * The same preferences file the NewApp buttons are expected to write into; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BrainApp", 0);

    /**
     * Answers every request under path with status 200, the exact body length and the body, then
     * closes the exchange so the client sees the end of the stream.
     */
    private static void serve(HttpServer server, String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Test
    public void thePromoFileFillsThePromoAndTheLinkFileTheYoutubeLink() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Read only after create, since the port is known once the socket is bound; the trailing
        // slash lets file names be appended.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The lines are the code 7, the package the expected promo link ends with, and the URL of
        // the picture served on the next line.
        serve(server, "/promo.txt", ("7\ncom.example.newgame\n" + base + "picture.png\n").getBytes(StandardCharsets.UTF_8));
        // A real PNG from the app's resources, so a bitmap can be decoded into cachedBitmap; the
        // path is relative to the module directory the tests run in.
        serve(server, "/picture.png", Files.readAllBytes(Paths.get("src/main/res/drawable/splash_logo.png")));
        serve(server, "/youtube.txt", "https://video.example/\nlist\n".getBytes(StandardCharsets.UTF_8));
        server.start();
        try {
            // The assertions follow fetchPromo at once, so the download must be complete when it
            // returns.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            new AdManager(main).fetchPromo(base + "promo.txt");
            assertNotNull(AdManager.cachedBitmap);
            assertEquals(7, AdManager.code);
            assertEquals(AdManager.marketUrlPrefix + "com.example.newgame", AdManager.promoLink);

            // RemoteJsonFetcher is expected to fetch youtube.txt under this base, so the base must
            // point at the local server before run.
            main.moreAppsBaseUrl = base;
            new RemoteJsonFetcher(main).run();
            assertEquals("https://video.example/list", AppState.youtubeUrl);
        } finally {
            // Delay 0 stops at once, even after a failed assertion, so the port is freed.
            server.stop(0);
        }
    }

    @Test
    public void yesAndNeverRecordTheShowingYesOpensTheLinkCancelOnlyCloses() {
        AdManager.promoLink = "market://details?id=com.example.newgame";
        NewApp yes = Robolectric.buildActivity(NewApp.class).setup().get();
        yes.binding.btnYes.performClick();
        assertTrue(yes.isFinishing());
        assertTrue(prefs.getBoolean("pref_key_isshownewapp", false));
        assertEquals(AdManager.promoLink, shadowOf(yes).getNextStartedActivity().getDataString());

        // Cleared so the cancel case can show that it writes nothing: the key must be absent, not
        // merely false.
        prefs.edit().clear().commit();
        NewApp cancel = Robolectric.buildActivity(NewApp.class).setup().get();
        cancel.binding.btnCancel.performClick();
        assertTrue(cancel.isFinishing());
        assertFalse(prefs.contains("pref_key_isshownewapp"));

        NewApp never = Robolectric.buildActivity(NewApp.class).setup().get();
        never.binding.btnNever.performClick();
        assertTrue(never.isFinishing());
        assertTrue(prefs.getBoolean("pref_key_isshownewapp", false));
        // Never stores the flag as yes does, but starts no activity.
        assertNull(shadowOf(never).getNextStartedActivity());
    }
}
