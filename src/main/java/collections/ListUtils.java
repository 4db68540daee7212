/*
 * List helpers: toList copies any iterable into a new ArrayList, and appendTo adds every element
 * of an iterable to a given collection in iteration order.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ListUtils extends CollectionBase {
    public static final <T> List<T> toList(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // Collections are copied with one ArrayList constructor call; other iterables are walked
        // one element at a time through appendTo.
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            return new ArrayList(collection);
        }
        ArrayList arrayList = new ArrayList();
        appendTo(iterable, arrayList);
        return (List) arrayList;
    }

    public static final <T, C extends Collection<? super T>> C appendTo(Iterable<? extends T> iterable, C destination) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        for (T t : iterable) {
            destination.add(t);
        }
        // Returns the same destination it was given; duplicates are kept unless that collection
        // drops them.
        return destination;
    }

}
