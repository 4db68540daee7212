package s4;

/** Stand-in for a play-services-ads lock object; its number is the shrinker's tag. */
public final class nk {
    public nk(int kind) {
    }
}
