package c2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

/** Stand-in for Remote Config's setConfigSettingsAsync step: stores the minimum fetch interval. */
public class l_2 implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public l_2(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings, int kind) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the interval is stored here, whereas Firebase also stores the settings' fetch
        // timeout.
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
