/*
 * Callable run on the controller's executor that, under the controller's lock, stores one
 * heartbeat stamped with the current time and the a() value from the client provider, then returns
 * null.
 */
package heartbeat;

import java.util.concurrent.Callable;

public final class HeartBeatFlushTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatFlushTask(HeartBeatController heartBeatController) {
        super();
        this.controller = heartBeatController;
    }

    @Override
    public final Object call() {
        HeartBeatController obj = this.controller;
        synchronized (obj) {
            HeartBeatStorage st = obj.storage.get();
            st.storeHeartBeat(System.currentTimeMillis(), (obj.clientProvider.get()).a());
            return null;
        }
    }
}
