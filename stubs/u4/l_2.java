package u4;

/** Stand-in for Play Core's logger; it keeps its tag. */
public final class l_2 {
    public final String tag;

    public l_2(String tag) {
        this.tag = tag;
    }
}
