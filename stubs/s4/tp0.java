package s4;

/** Stand-in for a play-services-ads holder; no member of it is called. */
public final class tp0 {
}
