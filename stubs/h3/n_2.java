package h3;

import android.util.Log;

import app.media.RemoteConfigLoader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Stand-in for the loader's fetch-and-activate listener: logs the outcome under its name. */
public class n_2 implements OnCompleteListener<Boolean> {
    private final RemoteConfigLoader loader;

    public n_2(RemoteConfigLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        Log.d(loader.configName, task.isSuccessful() ? "Fetch and activate done, new values: " + task.getResult() : "Fetch failed");
    }
}
