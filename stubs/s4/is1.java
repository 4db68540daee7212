package s4;

/** Stand-in for a play-services-ads singleton holder. */
public final class is1 {
    public static final is1 u = new is1();
}
