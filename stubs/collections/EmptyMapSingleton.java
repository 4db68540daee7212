package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Stand-in for Kotlin's shared empty map. */
public final class EmptyMapSingleton {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
