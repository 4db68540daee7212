/*
 * Event carrying a payload with default priority and no code. Equality and hashing cover code,
 * payload and priority in that order.
 */
package app.event;

import androidx.annotation.Nullable;

public final class Event<T> extends ResolveSwapCallback<T> {
  public final T payload;
  public final EventPriority priority;

  @SuppressWarnings("unchecked")
  public Event(Object payload) {
    this.payload = (T) payload;
    this.priority = EventPriority.DEFAULT;
  }

  @Override
  @Nullable
  public Integer code() {
    return null;
  }

  @Override
  public T payload() {
    return payload;
  }

  @Override
  public EventPriority priority() {
    return priority;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + code() + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResolveSwapCallback) {
      ResolveSwapCallback<?> that = (ResolveSwapCallback<?>) o;
      // Any ResolveSwapCallback with a null code and equal payload and priority counts as equal,
      // not only another Event.
      return that.code() == null
          && this.payload.equals(that.payload())
          && this.priority.equals(that.priority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // the code is always null and hashes to 0
    h$ *= 1000003;
    // A null payload throws NullPointerException here and in equals.
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }
}
