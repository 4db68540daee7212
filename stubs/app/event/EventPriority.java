package app.event;

/** Stand-in for datatransport's Priority. */
public enum EventPriority {
    /**
     * Datatransport's Priority also has VERY_LOW and HIGHEST.
     */
    DEFAULT
}
