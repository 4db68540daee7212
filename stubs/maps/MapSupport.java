package maps;

import kotlin.collections.MapsKt;

/** Stand-in for the Kotlin maps facade that MapUtils extends. */
public class MapSupport {
    /** A hash map capacity that holds the given count without rehashing. */
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
