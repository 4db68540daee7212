package s4;

/** Stand-in for a play-services-ads value; no member of it is called. */
public final class xf1 {
}
