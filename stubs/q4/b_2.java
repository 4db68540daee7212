package q4;

/** Stand-in for play services' ObjectWrapper: a value handed across a remote call. */
public final class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
