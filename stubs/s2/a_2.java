package s2;

// Stand-in for the billing connector's product type (shrunk name).
public enum a_2 {
    INAPP,
    SUBS
}
