/*
 * Holds an asset pack store, a state listener registry and two providers, and passes pause
 * requests to the registry. setPaused locks the registry twice: first to read whether its field e
 * is set, then to write f and call b(). When pausing and e was unset at that first read, it
 * submits an f4.l_2 task to the executor taken from executorProvider.
 */
package app.material;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackManager {
    public static final u4.l_2 LOG_TAG_MANAGER;
    public final AssetPackStore assetPack;
    public final x6.p_2 packageLocatorProvider;
    public final StateListenerRegistry state;
    public final x6.p_2 executorProvider;

    public AssetPackManager(AssetPackStore assetPack, x6.p_2 packageLocatorProvider, StateListenerRegistry state, x6.p_2 executorProvider) {
        super();
        new Handler(Looper.getMainLooper());
        this.assetPack = assetPack;
        this.packageLocatorProvider = packageLocatorProvider;
        this.state = state;
        this.executorProvider = executorProvider;
    }

    public final void setPaused(boolean paused) {
        // registered is captured before f changes, so the check below sees whether e was set
        // before this call.
        y6.b_2 registry = this.state;
        boolean registered;
        synchronized (registry) {
            registered = registry.e != null;
        }
        y6.b_2 updated = this.state;
        synchronized (updated) {
            updated.f = paused;
            updated.b();
        }
        // Only schedule the work when nothing was registered before
        if (paused && !registered) {
            ((Executor) this.executorProvider.zza_3()).execute(new f4.l_2(this, 2));
        }
    }

    static {
        LOG_TAG_MANAGER = new u4.l_2("AssetPackManager");
    }
}
