package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

/**
 * Stand-in for FirebaseRemoteConfig, under the shrinker's names: a the context, c the executor,
 * f the defaults, g the fetch handler. There is no config server: nothing is ever fetched, so
 * the values in force are the defaults.
 */
public class FirebaseRemoteConfig {
    public final Context a;
    public final Executor c = Runnable::run;
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigFetchHandler g;
    private final ConfigCacheClient activated = new ConfigCacheClient();

    public FirebaseRemoteConfig(Context context) {
        a = context;
        g = new ConfigFetchHandler(context);
    }

    /** Makes the last fetched values the active ones; true when there were new ones. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = g.e.b().getResult();
        ConfigContainer active = activated.b().getResult();
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        activated.c(fetched);
        return Tasks.forResult(true);
    }

    /** The activated value of the key, else its default, else "". */
    public String getString(String key) {
        for (ConfigContainer values : new ConfigContainer[] {activated.b().getResult(), f.b().getResult()}) {
            if (values != null && values.configs.has(key)) {
                return values.configs.optString(key);
            }
        }
        return "";
    }

    public boolean getBoolean(String key) {
        // Only "true" in any case gives true here, unlike Remote Config, which also reads values
        // such as "1", "yes" and "on" as true.
        return Boolean.parseBoolean(getString(key));
    }
}
