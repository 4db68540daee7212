package androidx.activity.result;

/** Stand-in for the shrinker's outlined helper that starts a StringBuilder with a string. */
public final class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
