package com.google.firebase.remoteconfig;

import android.content.Context;

/** Stand-in for Remote Config's component; c() gives the default FirebaseRemoteConfig. */
public class RemoteConfigComponent {
    private final FirebaseRemoteConfig config;

    public RemoteConfigComponent(Context context) {
        config = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig c() {
        return config;
    }
}
