package heartbeat;

/** Stand-in for firebase-common's HeartBeatInfo: reports whether today's heartbeat is new. */
public interface HeartBeatInfoSource {
    int triggerHeartBeat();
}
