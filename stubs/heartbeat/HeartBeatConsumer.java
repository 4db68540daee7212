package heartbeat;

/** Stand-in for firebase-common's HeartBeatConsumer: a component that wants heartbeats sent. */
public interface HeartBeatConsumer {
}
