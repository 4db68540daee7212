package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FirebaseApp, under the shrinker's names: j is the lock and l the apps by name.
 * FirebaseInitProvider registers the default app when the app starts.
 */
public class FirebaseApp {
    public static final Object j = new Object();
    public static final Map<String, FirebaseApp> l = new HashMap<>();
    private final RemoteConfigComponent remoteConfig;

    private FirebaseApp(Context context) {
        remoteConfig = new RemoteConfigComponent(context);
    }

    public static void initializeApp(Context context) {
        synchronized (j) {
            if (!l.containsKey("[DEFAULT]")) {
                l.put("[DEFAULT]", new FirebaseApp(context.getApplicationContext()));
            }
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (j) {
            FirebaseApp app = l.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized");
            }
            return app;
        }
    }

    public <T> T get(Class<T> component) {
        // Every class gets the remote config component, so another class throws
        // ClassCastException; Firebase looks classes up among registered components.
        return component.cast(remoteConfig);
    }
}
