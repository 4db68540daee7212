package s4;

/** Stand-in for a play-services-ads singleton holder. */
public final class ir1 {
    public static final gr1 r = new gr1();
}
