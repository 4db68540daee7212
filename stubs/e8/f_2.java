package e8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/** Stand-in for Remote Config's fetch step: fetches with the given minimum interval. */
public class f_2 implements Continuation<ConfigContainer, Task<Void>> {
    private final ConfigFetchHandler handler;
    private final long interval;

    public f_2(ConfigFetchHandler handler, long interval) {
        this.handler = handler;
        this.interval = interval;
    }

    @Override
    public Task<Void> then(Task<ConfigContainer> fetched) {
        return handler.fetch(interval);
    }
}
