package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Stand-in for Remote Config's stored settings; a is their preferences file. */
public class ConfigMetadataClient {
    public final SharedPreferences a;

    public ConfigMetadataClient(SharedPreferences prefs) {
        a = prefs;
    }
}
