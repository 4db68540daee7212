package app.common;

/** Stand-in for the shrinker's outlined helper that ends a string built in two more parts. */
public final class ActivityQsetBinding {
    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
