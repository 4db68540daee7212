package app.material;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for the Kotlin collections facade that the shrinker merged under this name. */
public class BitmapSplitter {
    /** A read-only list of the same elements: the shared empty list, a singleton or a copy. */
    public static List toList(List list) {
        return CollectionsKt.toList(list);
    }
}
