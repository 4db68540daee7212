package heartbeat;

import java.util.List;

/** Stand-in for firebase-common's heartbeat result: one user agent and the dates it was used. */
public abstract class HeartBeatInfo {
    public abstract String getUserAgent();

    public abstract List<String> getUsedDates();
}
