package h3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Stand-in for Remote Config's activate step of fetchAndActivate. */
public class p_2 implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public p_2(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void fetched) {
        return config.activate();
    }
}
