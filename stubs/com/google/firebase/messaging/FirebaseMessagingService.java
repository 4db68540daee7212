package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import a8.c0_2;

/**
 * Stand-in for Firebase Cloud Messaging's service base, under the shrinker's method names. The
 * push host is not rebuilt here: whoever delivers a message or a new token calls d or e.
 */
public class FirebaseMessagingService extends Service {
    /** A message has arrived (onMessageReceived). */
    public void d(c0_2 message) {
    }

    /** A new registration token was issued (onNewToken). */
    public void e(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder here; Firebase's messaging service base returns one.
        return null;
    }
}
