package s4;

/** Stand-in for a play-services-ads callback of one value. */
public interface ci1 {
    void d(Object value);
}
