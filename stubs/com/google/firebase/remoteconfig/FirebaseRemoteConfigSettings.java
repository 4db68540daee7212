package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/** Stand-in for Remote Config's settings; a is the minimum fetch interval in seconds. */
public class FirebaseRemoteConfigSettings {
    public final long a;

    public FirebaseRemoteConfigSettings(Builder builder) {
        a = builder.a;
    }

    public static class Builder {
        public long a = ConfigFetchHandler.i_3;
    }
}
