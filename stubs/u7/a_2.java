package u7;

/** Stand-in for Firebase's component Provider: hands out a value on demand. */
public interface a_2<T> {
    T get();
}
