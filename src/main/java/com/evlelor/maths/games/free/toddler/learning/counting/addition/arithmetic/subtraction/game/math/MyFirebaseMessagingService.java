/*
 * Handles Firebase Cloud Messaging pushes and token updates. d logs the sender; when v() is
 * non-null, it treats that object's a field as a message, and it passes a non-empty u() map to
 * handleDataMessage as JSON. handleDataMessage reads fields under a "data" object. If the app is
 * in the background, it posts a system notification that opens FrontActivity. Otherwise it sends a
 * local "pushNotification" broadcast and plays a sound. e stores each new token in shared
 * preferences and announces it with a local "registrationComplete" broadcast.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import a8.c0_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.media.FrontActivity;
import app.media.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final String TAG = "MyFirebaseMessagingService";
    /**
     * Replaced with a new NotificationHelper on every background data message rather than reused.
     */
    public NotificationHelper notificationHelper;


    /**
     * Expects {"data":{"title","message","is_background","image","timestamp","payload":{...}}}; a
     * missing key makes the getters throw JSONException, which the catch logs, so nothing is shown
     * or broadcast.
     */
    public final void handleDataMessage(final JSONObject json) {
        Log.e(TAG, Intrinsics.stringPlus("push json: ", json));
        try {
            final JSONObject data = json.getJSONObject("data");
            final String title = data.getString("title");
            final String message = data.getString("message");
            // is_background and payload are only logged; the branch below is chosen by
            // isAppInBackground, not by this flag.
            final boolean isBackground = data.getBoolean("is_background");
            final String imageUrl = data.getString("image");
            final String timestamp = data.getString("timestamp");
            final JSONObject payload = data.getJSONObject("payload");
            Log.e(TAG, Intrinsics.stringPlus("title: ", title));
            Log.e(TAG, Intrinsics.stringPlus("message: ", message));
            Log.e(TAG, Intrinsics.stringPlus("isBackground: ", Boolean.valueOf(isBackground)));
            Log.e(TAG, Intrinsics.stringPlus("payload: ", payload));
            Log.e(TAG, Intrinsics.stringPlus("imageUrl: ", imageUrl));
            Log.e(TAG, Intrinsics.stringPlus("timestamp: ", timestamp));
            if (NotificationHelper.Companion.isAppInBackground(getApplicationContext())) {
                final Intent resultIntent = new Intent(this.getApplicationContext(), FrontActivity.class);
                resultIntent.putExtra("message", message);
                // TextUtils.isEmpty is true for both null and "", so an empty image string gives a
                // plain notification with a null image argument.
                if (TextUtils.isEmpty(imageUrl)) {
                    final Context applicationContext = this.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    Intrinsics.checkNotNullExpressionValue(title, "title");
                    Intrinsics.checkNotNullExpressionValue(message, "message");
                    Intrinsics.checkNotNullExpressionValue(timestamp, "timestamp");
                    notificationHelper = new NotificationHelper(applicationContext);
                    // NEW_TASK is required to start an activity from a service context, and
                    // CLEAR_TASK removes the existing task so FrontActivity opens as its root.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    notificationHelper.showNotification(title, message, timestamp, resultIntent, null);
                } else {
                    final Context applicationContext = this.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    Intrinsics.checkNotNullExpressionValue(title, "title");
                    Intrinsics.checkNotNullExpressionValue(message, "message");
                    Intrinsics.checkNotNullExpressionValue(timestamp, "timestamp");
                    Intrinsics.checkNotNullExpressionValue(imageUrl, "imageUrl");
                    notificationHelper = new NotificationHelper(applicationContext);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    notificationHelper.showNotification(title, message, timestamp, resultIntent, imageUrl);
                }
            } else {
                // app is in foreground, broadcast the push message
                final Intent resultIntent = new Intent("pushNotification");
                resultIntent.putExtra("message", message);
                // LocalBroadcastManager delivers only to receivers registered in this process for
                // the "pushNotification" action.
                LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
                // play notification sound
                final Context applicationContext = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                new NotificationHelper(applicationContext).playSound();
            }
        } catch (JSONException e) {
            Log.e(TAG, Intrinsics.stringPlus("Json Exception: ", e.getMessage()));
        } catch (Exception e) {
            Log.e(TAG, Intrinsics.stringPlus("Exception: ", e.getMessage()));
        }
    }

    @Override
    public final void d(final c0_2 remoteMessage) {
        Log.e(TAG, Intrinsics.stringPlus("From: ", remoteMessage.q.getString("from")));

        if (remoteMessage.v() != null) {
            final c0_2.a_2 notificationBody = remoteMessage.v();
            Intrinsics.checkNotNull(notificationBody);
            Log.e(TAG, Intrinsics.stringPlus("Notification Body: ", notificationBody.a));
            final c0_2.a_2 notification = remoteMessage.v();
            Intrinsics.checkNotNull(notification);
            final String message = notification.a;
            final Context applicationContext = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // In the background this part of the message causes no action here.
            if (!NotificationHelper.Companion.isAppInBackground(applicationContext)) {
                // app is in foreground, broadcast the push message
                final Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                // play notification sound
                final Context applicationContext2 = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                new NotificationHelper(applicationContext2).playSound();
            }
        }
        // A message that has both a non-null v() and data can broadcast and play the sound twice
        // in the foreground: once above and once in handleDataMessage.
        if (remoteMessage.u().size() > 0) {
            final Map<String, String> data = remoteMessage.u();
            Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
            Log.e(TAG, Intrinsics.stringPlus("ColoringBookData Payload: ", data));
            try {
                // Parse failures of this string, and anything else thrown on the way to
                // handleDataMessage, are caught below and only logged.
                final JSONObject jsonObject = new JSONObject(remoteMessage.u().toString());
                this.handleDataMessage(jsonObject);
            } catch (Exception exception) {
                Log.e(TAG, Intrinsics.stringPlus("Exception: ", exception.getMessage()));
            }
        }
    }

    @Override
    public final void e(final String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The "ah_firebase" file is private to this app; the token is stored under "regId" and
        // overwrites any earlier one.
        final SharedPreferences pref = this.getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // the broadcast below doesn't wait on the disk.
        editor.apply();
        Log.e(TAG, "sendRegistrationToServer");
        final Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        // Receivers for "registrationComplete" get the token in the "token" extra.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
