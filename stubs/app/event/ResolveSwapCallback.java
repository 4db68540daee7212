package app.event;

/** Stand-in for datatransport's Event: an optional code, a payload and a priority. */
public abstract class ResolveSwapCallback<T> {
    public abstract Integer code();

    public abstract T payload();

    public abstract EventPriority priority();
}
