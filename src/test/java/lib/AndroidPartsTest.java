/*
 * Robolectric tests that each build one small Android-facing helper against the application
 * context and judge it only by its outputs. The heartbeat test goes through a whole cycle: record,
 * flush, then read the header twice. unzip turns the header back into JSON, and result waits for
 * tasks that finish on another thread. The other tests cover colour math, context wrapping,
 * handler flags, touch paths, name lookups and pause handling. Each feeds fixed inputs and checks
 * exact results.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;

import app.drawing.DrawingView;
import app.elevation.ElevationOverlayProvider;
import app.mainthread.MainHandlerFactory;
import app.material.AssetPackManager;
import app.material.AssetPackManagerFactory;
import app.material.AssetPackStore;
import app.material.StateListenerRegistry;
import app.resources.HashManager;
import app.resources.ResourceLookup;
import app.theme.ThemeOverlayUtils;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.google.android.gms.tasks.Task;
import heartbeat.HeartBeatConsumer;
import heartbeat.HeartBeatController;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wrapper.ThemeOverlayContext;

@RunWith(RobolectricTestRunner.class)
public class AndroidPartsTest {
    /**
     * This is the Robolectric application context, created anew for each test run and shared by
     * every test in the class.
     */
    final Context context = RuntimeEnvironment.getApplication();

    static String unzip(String header) throws Exception {
        // The header is URL-safe Base64 with no line wrapping or padding, wrapping gzip data. It
        // is decoded, then decompressed, then read as UTF-8 text.
        byte[] zipped = Base64.decode(header, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits for a task that the controller's executor completes (Tasks.await refuses the main thread). */
    static <T> T result(Task<T> task) throws InterruptedException {
        while (!task.isComplete()) {
            Thread.sleep(5);
        }
        // getResult throws if the task failed, so a failing heartbeat task surfaces here as an
        // exception.
        return task.getResult();
    }

    @Test
    public void heartbeatsAreStoredOncePerDayAndHandedOutOnce() throws Exception {
        HeartBeatController controller = new HeartBeatController(context, "app",
                Collections.singleton(new HeartBeatConsumer() { }), () -> () -> "ua/1");
        // The first trigger must answer 3; a second trigger on the same day must answer 1.
        assertEquals(3, controller.triggerHeartBeat());
        assertEquals(1, controller.triggerHeartBeat());

        // Two flushes in a row must still leave exactly one dated entry in the header.
        result(controller.flushHeartBeats());
        result(controller.flushHeartBeats());
        // The expected date is today in UTC, formatted yyyy-MM-dd, so it matches whatever day the
        // test runs on.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals("{\"heartbeats\":[{\"agent\":\"ua\\/1\",\"dates\":[\"" + day.format(new Date())
                + "\"]}],\"version\":\"2\"}", unzip(result(controller.getHeartBeatHeader())));
        // The second header read carries an empty list, so stored heartbeats are handed out only
        // once.
        assertEquals("{\"heartbeats\":[],\"version\":\"2\"}", unzip(result(controller.getHeartBeatHeader())));
    }

    @Test
    public void elevationLightensOnlyTheSurfaceColour() {
        ElevationOverlayProvider provider = new ElevationOverlayProvider(
                new ContextThemeWrapper(context, R.style.ThemeOverlay_ElevationOverlay));
        int lifted = provider.applyElevationOverlay(0xFF121212, (float) (Math.E - 1));
        // The lifted colour stays fully opaque, and its lowest byte must come out at 33 within 1,
        // up from 0x12.
        assertEquals(0xFF, lifted >>> 24);
        assertEquals(33, lifted & 0xFF, 1);
        // Zero elevation returns the colour unchanged. A colour other than 0xFF121212 is returned
        // as is even at elevation 4.
        assertEquals(0xFF121212, provider.applyElevationOverlay(0xFF121212, 0f));
        assertEquals(0xFF00FF00, provider.applyElevationOverlay(0xFF00FF00, 4f));
    }

    @Test
    public void themeOverlayWrapsTheContextOnce() {
        // With null attributes the very same context comes back, unwrapped.
        assertSame(context, ThemeOverlayUtils.applyOverlayTheme(context, null, 0, 0));
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        Context wrapped = ThemeOverlayUtils.applyOverlayTheme(context, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ThemeOverlayContext) wrapped).themeResId);
        // A context that is already a ThemeOverlayContext is returned as is, so the overlay never
        // stacks twice.
        assertSame(wrapped, ThemeOverlayUtils.applyOverlayTheme(wrapped, attrs, 0, 0));
    }

    @Test
    public void mainHandlerIsAsynchronous() {
        Handler handler = MainHandlerFactory.INSTANCE.createHandler(Looper.getMainLooper());
        // The message wraps an empty Runnable; only the flag set on sending matters here.
        Message message = Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertTrue(message.isAsynchronous());
    }

    static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void drawingStartsEachStrokeAtTheTouchPoint() {
        DrawingView view = new DrawingView(context);
        assertTrue(view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 6)));
        assertTrue(view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 20)));
        RectF bounds = new RectF();
        view.path.computeBounds(bounds, true);
        // The path's bounds run from the down point (5, 6) to the move point (10, 20), so each
        // stroke starts where the finger lands.
        assertEquals(new RectF(5, 6, 10, 20), bounds);
        // ACTION_CANCEL is not consumed, so onTouchEvent returns false.
        assertFalse(view.onTouchEvent(touch(MotionEvent.ACTION_CANCEL, 0, 0)));
    }

    @Test
    public void resourcesAreLookedUpByName() {
        ResourceLookup lookup = new ResourceLookup(context);
        assertEquals(context.getString(R.string.common_google_play_services_unknown_issue),
                lookup.getStringByName("common_google_play_services_unknown_issue"));
        // An unknown name yields null rather than an exception.
        assertNull(lookup.getStringByName("nope"));
    }

    @Test
    public void hashManagerEncodesOnceAndAnswersFlags() throws Exception {
        HashManager sink = new HashManager();
        ((java.io.OutputStream) sink.sink).write("hi?".getBytes(StandardCharsets.UTF_8));
        // The three bytes of "hi?" encode to four URL-safe characters: '_' stands where standard
        // Base64 has '/', and there is no padding.
        assertEquals("aGk_", sink.toString());
        // A second toString throws NullPointerException, so the encoded text can be read only
        // once.
        assertThrows(NullPointerException.class, sink::toString);

        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(1, true);
        flags.put(3, true);
        SparseArray<s4.hd2> times = new SparseArray<>();
        s4.hd2 third = new s4.hd2();
        times.put(1, new s4.hd2());
        times.put(3, third);
        // isFlagSet answers from the flag array, and getEntry returns the stored object itself for
        // a key. Key 2 has no entry, and asking for it throws NullPointerException.
        HashManager events = new HashManager(new s4.a_2(flags), times);
        assertTrue(events.isFlagSet(3));
        assertSame(third, events.getEntry(3));
        assertThrows(NullPointerException.class, () -> events.getEntry(2));
    }

    @Test
    public void pausingWithNothingRegisteredRunsOneTask() {
        List<Runnable> posted = new ArrayList<>();
        StateListenerRegistry registry = new StateListenerRegistry();
        AssetPackManagerFactory factory = new AssetPackManagerFactory(AssetPackStore::new, () -> null,
                () -> registry, () -> (java.util.concurrent.Executor) posted::add);
        AssetPackManager manager = (AssetPackManager) factory.zza_3();
        // Unpausing posts nothing. Pausing posts exactly one task and sets registry.f.
        manager.setPaused(false);
        assertEquals(0, posted.size());
        manager.setPaused(true);
        assertTrue(registry.f);
        assertEquals(1, posted.size());
        // Once registry.e is non-null, pausing again posts no further task.
        registry.e = new Object();
        manager.setPaused(true);
        assertEquals(1, posted.size());
    }
}
