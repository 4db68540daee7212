/*
 * Receives the result of the loader's remote config fetch-and-activate and logs it under the
 * loader's configName tag. Only on success does it copy developer_page and show_interstitials into
 * AppState.
 */
package app.media;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The loader's fetch-and-activate listener: logs the outcome and, on success, hands the developer
 * page and the interstitial switch to the app.
 */
public class RemoteConfigListener implements OnCompleteListener<Boolean> {
    private final RemoteConfigLoader loader;

    public RemoteConfigListener(RemoteConfigLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // getResult is read only on success, because a failed task throws when its result is asked
        // for.
        Log.d(loader.configName, task.isSuccessful() ? "Fetch and activate done, new values: " + task.getResult() : "Fetch failed");
        if (task.isSuccessful()) {
            androidx.activity.AppState.developerPage = loader.remoteConfig.getString("developer_page");
            androidx.activity.AppState.showInterstitials = loader.remoteConfig.getBoolean("show_interstitials");
        }
    }
}
