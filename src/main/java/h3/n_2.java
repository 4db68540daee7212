package h3;

import android.util.Log;

import app.media.RemoteConfigLoader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The loader's fetch-and-activate listener: logs the outcome and, on success, hands the developer
 * page and the interstitial switch to the app.
 */
public class n_2 implements OnCompleteListener<Boolean> {
    private final RemoteConfigLoader loader;

    public n_2(RemoteConfigLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        Log.d(loader.configName, task.isSuccessful() ? "Fetch and activate done, new values: " + task.getResult() : "Fetch failed");
        if (task.isSuccessful()) {
            androidx.activity.AppState.developerPage = loader.remoteConfig.getString("developer_page");
            androidx.activity.AppState.showInterstitials = loader.remoteConfig.getBoolean("show_interstitials");
        }
    }
}
