package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** Stand-in for Remote Config's set of values with its fetch time; f is the time of defaults. */
public class ConfigContainer {
    public static final Date f = new Date(0L);
    public final JSONObject configs;
    public final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization)
            throws JSONException {
        // Experiments and personalization are dropped here; Remote Config's container keeps both.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
