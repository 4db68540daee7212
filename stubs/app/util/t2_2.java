package app.util;

/** Stand-in for a play-services measurement flag holder; no member of it is called. */
public final class t2_2 {
}
