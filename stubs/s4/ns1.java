package s4;

/** Stand-in for a play-services-ads singleton holder. */
public final class ns1 {
    public static final ns1 w = new ns1();
}
