package app.util;

/** Stand-in for the play-services measurement singleton of t2_2. */
public final class u2_2 {
    public static final t2_2 b = new t2_2();
}
