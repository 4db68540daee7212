/*
 * Calls MyFirebaseMessagingService's methods d and e directly and watches two outcomes: local
 * broadcasts caught by one receiver, and notifications posted to the NotificationManager. The
 * outcome is expected to follow the process importance set in ActivityManager. A foreground app
 * gets broadcasts only, while a background app gets a single notification whose tap intent opens
 * FrontActivity. A new token is expected to be stored in the ah_firebase preferences and announced
 * by broadcast.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import a8.c0_2;
import app.media.FrontActivity;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /**
     * Every intent the receiver got, in arrival order and for both actions; JUnit makes a new
     * instance per test, so the list starts empty each time.
     */
    private final List<Intent> heard = new ArrayList<>();
    private MyFirebaseMessagingService service;
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // create() runs onCreate, so d and e can be called without starting the service.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        };
        // One receiver is registered for two actions, so heard mixes them. Delivery happens on the
        // main looper, which is why every test idles it before asserting.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("pushNotification"));
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("registrationComplete"));
    }

    /**
     * Replaces the shadow's process list with one entry for this package, ranked
     * IMPORTANCE_FOREGROUND or IMPORTANCE_CACHED.
     */
    private void appInForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName();
        info.pkgList = new String[] {app.getPackageName()};
        info.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    /**
     * The message is spliced unescaped into the data JSON, so it must contain no quote or
     * backslash.
     */
    private static c0_2 dataMessage(String message) {
        Bundle extras = new Bundle();
        extras.putString("from", "sender");
        extras.putString("data", "{\"title\":\"New game\",\"message\":\"" + message + "\",\"is_background\":false,"
                + "\"image\":\"\",\"timestamp\":\"2024-05-01 10:00:00\",\"payload\":{}}");
        return new c0_2(extras);
    }

    @Test
    public void inTheForegroundMessagesAreBroadcast() {
        appInForeground(true);
        Bundle extras = new Bundle();
        extras.putString("notification.body", "Hello");
        // The first message carries only notification.body and the second only the data JSON, so
        // both kinds are fed.
        service.d(new c0_2(extras));
        service.d(dataMessage("Play now"));
        // Runs the queued broadcasts; without this, heard would still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, heard.size());
        assertEquals("Hello", heard.get(0).getStringExtra("message"));
        assertEquals("Play now", heard.get(1).getStringExtra("message"));
        // In the foreground, nothing is posted to the notification manager.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void inTheBackgroundATapOnTheNotificationOpensFrontActivity() {
        appInForeground(false);
        Bundle extras = new Bundle();
        extras.putString("notification.body", "Hello");
        service.d(new c0_2(extras));
        service.d(dataMessage("Play now"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(heard.isEmpty());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Two messages produce one notification, and its tap intent carries the data message's
        // text.
        assertEquals(1, posted.size());
        // getSavedIntent returns the intent the PendingIntent wraps, so its target and extras can
        // be checked without sending it.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(FrontActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Play now", tap.getStringExtra("message"));

        // With FrontActivity resumed, a pushNotification broadcast must still reach the test's
        // receiver exactly once.
        Robolectric.buildActivity(FrontActivity.class, tap).setup().pause().resume();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("pushNotification"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
    }

    @Test
    public void aNewTokenIsStoredAndAnnounced() {
        // The token is expected under regId and as the token extra of the first broadcast heard,
        // whose action is registrationComplete.
        service.e("token-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        assertEquals("token-1", heard.get(0).getStringExtra("token"));
        assertEquals("registrationComplete", heard.get(0).getAction());
    }
}
