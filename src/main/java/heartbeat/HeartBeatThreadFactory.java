/*
 * Creates every thread for the heartbeat executor with the same fixed name, so its work can be
 * told apart in thread listings.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    public HeartBeatThreadFactory() {
        super();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = HeartBeatController.VERSION_CODE;
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
