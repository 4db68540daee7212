package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Remote Config's fetcher, under the shrinker's names: g the stored settings, e the
 * fetched values, c the executor, i_3 the default minimum interval (12 hours). No config server is
 * reached, so a fetch completes with nothing new.
 */
public class ConfigFetchHandler {
    public static final long i_3 = 43200L;
    public final ConfigMetadataClient g;
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final Executor c = Runnable::run;

    public ConfigFetchHandler(Context context) {
        g = new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
    }

    public Task<Void> fetch(long minimumIntervalSeconds) {
        // Ignores the interval and never fetches; Remote Config fetches from its server when due.
        return Tasks.forResult(null);
    }
}
