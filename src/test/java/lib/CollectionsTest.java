/*
 * Plain JUnit tests, run without Robolectric, for collection helpers. SafeIterableMap must keep
 * iterating correctly while entries are removed and added. One-shot sequences, range copies and
 * conversions from collections to lists, maps and arrays are checked on small literal inputs. A
 * depth-first walk over w.a_2's edge map must put every dependency before its dependents and throw
 * on a cycle.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.collection.SimpleArrayMap;
import app.util.ArrayUtils;
import collections.ListUtils;
import collections.MapUtils;
import iterators.IteratorsKt;
import iterators.Sequence;
import iterators.SequencesKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import tuples.ValuePair;
import util.map.SafeIterableMap;

public class CollectionsTest {
    /**
     * The helper drains whatever the iterator still has left, casting each item to Map.Entry and
     * appending only its key.
     */
    static String keys(Iterator<?> it) {
        StringBuilder seen = new StringBuilder();
        while (it.hasNext()) seen.append(((Map.Entry<?, ?>) it.next()).getKey());
        return seen.toString();
    }

    @Test
    public void safeIterableMapStaysIterableWhileEntriesChange() {
        SafeIterableMap<String, Integer> map = new SafeIterableMap<>();
        map.putIfAbsent("a", 1);
        map.putIfAbsent("b", 2);
        map.putIfAbsent("c", 3);
        // putIfAbsent on an existing key returns the stored 1 and leaves it in place; 9 is
        // dropped.
        assertEquals(1, (int) map.putIfAbsent("a", 9));
        assertEquals("[a=1, b=2, c=3]", map.toString());

        // After "a" is read, "b" is removed and "d" appended. The plain iterator then still yields
        // "c" but not the later "d".
        Iterator<Map.Entry<String, Integer>> plain = map.iterator();
        plain.next();
        map.remove("b");
        map.putIfAbsent("d", 4);
        assertEquals("c", keys(plain));

        // The map now holds a, c and d. After "a" is read, "e" is added, and this iterator yields
        // c, d and then e.
        Iterator<?> withAdditions = map.iteratorWithAdditions();
        withAdditions.next();
        map.putIfAbsent("e", 5);
        assertEquals("cde", keys(withAdditions));
    }

    @Test
    public void sequencesAndCollectionHelpers() {
        Sequence<Integer> once = IteratorsKt.asSequence(Arrays.asList(1, 2, 3).iterator());
        assertEquals(Arrays.asList(1, 2, 3), SequencesKt.toList(once));
        // A sequence made from an iterator can be walked only once; asking for a second iterator
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, once::iterator);

        // The three source items land at indexes 1 to 3 of the five-slot target, and both ends
        // stay null.
        assertArrayEquals(new Object[] {null, 1, 2, 3, null},
                collections.ArrayUtils.copyRange(new Object[] {1, 2, 3}, new Object[5], 1, 0, 0, 4 | 8));
        // The list returned by toList must accept add.
        List<Integer> copy = ListUtils.toList(Collections.singleton(1));
        copy.add(2);
        assertEquals(Arrays.asList(1, 2), copy);

        assertEquals(Collections.emptyMap(), MapUtils.toMap(new ArrayList<>()));
        assertEquals(Collections.singletonMap("k", 1),
                MapUtils.toMap(new HashSet<>(Collections.singletonList(new ValuePair("k", 1)))));
        // A repeated key takes the later value but keeps its first position: k=1 then k=3 gives
        // k=3 ahead of j.
        assertEquals("{k=3, j=2}", MapUtils.toMap(Arrays.asList(
                new ValuePair("k", 1), new ValuePair("j", 2), new ValuePair("k", 3))).toString());
    }

    @Test
    public void arrayUtilsCopiesCollectionsToArrays() {
        assertArrayEquals(new Object[] {1, 2, 3}, ArrayUtils.toObjectArray(Arrays.asList(1, 2, 3)));
        assertSame(ArrayUtils.EMPTY_OBJECTS, ArrayUtils.toObjectArray(Collections.emptyList()));
        // This list claims size 5 but iterates only three items. The resulting array has length 3,
        // so it follows what was actually iterated.
        List<Integer> shortList = new ArrayList<Integer>(Arrays.asList(1, 2, 3)) {
            @Override public int size() { return 5; }
        };
        assertEquals(3, ArrayUtils.toObjectArray(shortList).length);

        Object[] target = {"x", "y", "z"};
        // When the target is longer than the list, the same array comes back. Slot 1 after the
        // last element becomes null, and slot 2 keeps "z".
        assertSame(target, ArrayUtils.toTypedArray(Collections.singletonList("a"), target));
        assertArrayEquals(new Object[] {"a", null, "z"}, target);
        // From the two examples, 3 maps to 4 while 9 maps to 0.
        assertEquals(4, ArrayUtils.nextOneBased(3));
        assertEquals(0, ArrayUtils.nextOneBased(9));
    }

    @Test
    public void graphListsDependenciesBeforeEachNodeAndRejectsCycles() {
        w.a_2 graph = new w.a_2();
        SimpleArrayMap<Object, ArrayList<Object>> edges = (SimpleArrayMap<Object, ArrayList<Object>>) graph.r;
        edges.put("A", new ArrayList<>(Arrays.asList("B", "C")));
        edges.put("B", new ArrayList<>(Arrays.asList("D")));
        edges.put("C", new ArrayList<>(Arrays.asList("D")));
        ArrayList<Object> order = new ArrayList<>();
        // A needs B and C, and both need D. D is emitted once, before B and C, and A comes last.
        graph.a("A", order, new HashSet<>());
        assertEquals(Arrays.asList("D", "B", "C", "A"), order);

        edges.put("D", new ArrayList<>(Arrays.asList("A")));
        // The edge D to A closes a cycle through A, B and D, and the walk must throw
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> graph.a("A", new ArrayList<>(), new HashSet<>()));
    }
}
