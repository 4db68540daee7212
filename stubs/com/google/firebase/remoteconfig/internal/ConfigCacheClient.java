package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Remote Config's in-memory cache of one set of values: c = put, b = get. */
public class ConfigCacheClient {
    /**
     * Memory only; Remote Config also stores this in a file.
     */
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> c(ConfigContainer value) {
        container = value;
        return Tasks.forResult(value);
    }

    public synchronized Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }
}
