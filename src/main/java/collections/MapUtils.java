/*
 * Turns a collection of ValuePair into a map, choosing the result by size. Zero pairs give
 * EmptyMapSingleton.INSTANCE. One pair gives Collections.singletonMap, which cannot be modified.
 * Two or more pairs fill a LinkedHashMap, sized by MapSupport.capacityFor, through putAllPairs, so
 * keys keep the order in which they were first met.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import maps.MapSupport;
import kotlin.jvm.internal.Intrinsics;
import tuples.ValuePair;

public class MapUtils extends MapSupport {

    /**
     * The input must be a Collection of ValuePair. Otherwise a cast fails.
     */
    public static final Map toMap(Iterable iterable) {
        Collection collection = (Collection) iterable;
        int size = collection.size();
        // Example: three pairs skip both special cases and go to the LinkedHashMap path; one pair
        // is read straight from the iterator.
        if (size != 0) {
            if (size != 1) {
                return putAllPairs(iterable, new LinkedHashMap(MapSupport.capacityFor(collection.size())));
            }
            ValuePair pair = (ValuePair) iterable.iterator().next();
            Intrinsics.checkNotNullParameter(pair, "pair");
            Map singletonMap = Collections.singletonMap(pair.first, pair.second);
            Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
            return singletonMap;
        }
        return EmptyMapSingleton.INSTANCE;
    }

    public static final Map putAllPairs(Iterable iterable, Map destination) {
        for (ValuePair pair : (Iterable<ValuePair>) iterable) {
            // A repeated key keeps the value of its last pair, so (a,1),(a,2) maps a to 2; in a
            // LinkedHashMap the key stays at its first position.
            destination.put(pair.first, pair.second);
        }
        return destination;
    }

}
