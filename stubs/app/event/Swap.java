package app.event;

/** Stand-in for what EncodingFactory makes of an Encoding; nothing calls a member of it. */
public interface Swap {
}
