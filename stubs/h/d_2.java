package h;

// Stand-in for the billing connector's error-type label (shrunk name), used in its log lines.
public final class d_2 {
    public static String c(int type) {
        return "ERROR_TYPE_" + type;
    }
}
