package heartbeat;

public interface HeartBeatHeaderProvider {
    /**
     * Header value built from stored heartbeats. It may be an empty string.
     */
    i5.i_2<String> getHeartBeatHeader();
}
