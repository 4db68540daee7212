package s4;

/** Stand-in for a play-services-ads listener that ArrayUtils notifies. */
public interface lo0 {
    void d();
}
