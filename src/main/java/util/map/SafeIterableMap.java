/*
 * Stores entries in a doubly linked list from head to tail and finds keys by a linear scan with
 * equals. Every iterator it hands out is registered in a weak-keyed listeners map. remove notifies
 * each registered iterator before it unlinks a node, so those iterators step around the removed
 * entry instead of landing on it. The ascending and descending iterators walk between start and
 * end nodes fixed when they were created. The listening iterator follows next links live, so it
 * also reaches entries appended after it was made.
 */
package util.map;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * Linked map which supports modifications during iteration (can remove objects during iteration. Can add objects but
 * iterator() will not present them). Works only in one thread. This contract isn't checked for so if you use
 * multithreading you have a problem.
 * Objects are iterated from the oldest (first input element) to the newest.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Implemented by every iterator here; remove calls it while the node's next and previous links
     * are still intact.
     */
    public interface RemovalListener<K, V> {
        void onRemoved(Node<K, V> node);
    }

    public Node<K, V> head;
    /**
     * Weak keys let an abandoned iterator be garbage-collected without being unregistered; only
     * the keys matter to remove.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<RemovalListener<K, V>, Boolean>();
    public int size = 0;
    public Node<K, V> tail;

    /**
     * Entries are immutable and setValue throws. equals and hashCode call methods on key and
     * value, so a null key or value throws NullPointerException there.
     */
    public static final class Node<K, V> implements Entry<K, V> {
        public final K key;
        public final V value;

        public Node<K, V> next;
        public Node<K, V> previous;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node<?, ?>)) {
                return false;
            } else {


                Node arg1 = (Node) obj;

                // Two nodes are equal when both key and value are equal; links are ignored, so
                // nodes from different maps can match.
                return !this.key.equals(arg1.key) || !this.value.equals(arg1.value) ? false : true;
            }
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            // Combines key and value hashes with XOR, which keeps hashCode consistent with equals.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(this.key);
            builder.append("=");
            builder.append(this.value);

            return builder.toString();
        }
    }

    /**
     * Walks from next toward end; subclasses supply the direction, and backward is the opposite
     * step, used when end is removed.
     */
    public abstract static class NodeIterator<K, V> implements Iterator<Entry<K, V>>, RemovalListener<K, V> {
        public Node<K, V> end;
        public Node<K, V> next;

        public NodeIterator(Node<K, V> start, Node<K, V> finish) {
            this.end = finish;
            this.next = start;
        }

        public abstract Node<K, V> backward(Node<K, V> node);

        public abstract Node<K, V> forward(Node<K, V> node);

        @Override
        public final boolean hasNext() {
            return this.next != null;
        }

        // Moves the iterator's bounds off a node that is being removed
        @Override
        public final void onRemoved(Node<K, V> node) {
            Node<K, V> temp = null;
            // Removing the only node still ahead clears both bounds, so hasNext turns false.
            if (this.end == node && node == this.next) {
                this.next = null;
                this.end = null;
            }
            // If end is removed, end steps back one node; for example, iterating A,B,C with end C,
            // removing C makes end B.
            if (this.end == node) {
                this.end = backward(this.end);
            }
            // If the upcoming node is removed, next moves forward one node, or becomes null when
            // that node was end or end is now null.
            if (this.next == node) {
                Node<K, V> node2 = this.end;
                if (this.next != node2 && node2 != null) {
                    temp = forward(this.next);
                }
                this.next = temp;
            }
        }

        @Override
        public final Entry<K, V> next() {
            Node<K, V> temp1 = this.next;
            Node<K, V> node = this.end;

            // next becomes null once the node being returned is end, so iteration stops at end
            // even if nodes were appended after it; for example, with A,B,C and end C, returning C
            // leaves next null.
            this.next = (this.next == node || node == null) ? null : forward(this.next);
            return temp1;

        }
    }

    /**
     * forward follows next links, walking from older entries to newer ones.
     */
    public static final class AscendingIterator<K, V> extends NodeIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> finish) {
            super(start, finish);
        }

        @Override
        public final Node<K, V> backward(Node<K, V> node) {
            return node.previous;
        }

        @Override
        public final Node<K, V> forward(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * forward follows previous links, so start must sit later in the list than finish.
     */
    public static final class DescendingIterator<K, V> extends NodeIterator<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V> finish) {
            super(start, finish);
        }

        @Override
        public final Node<K, V> backward(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> forward(Node<K, V> node) {
            return node.previous;
        }
    }


    /**
     * Holds no end node and reads next links on each call, so entries appended during iteration
     * are returned; each element it returns is a Node.
     */
    public final class ListeningIterator implements Iterator, RemovalListener<K, V> {
        public Node<K, V> current;
        public boolean beginning = true;

        @Override
        public final void onRemoved(Node<K, V> node) {
            // If the current node is removed, current moves back to its predecessor so the
            // following next() returns the node after it. Removing the head returns the iterator
            // to its beginning state, and next() then yields the new head.
            if (node == this.current) {

                this.current = this.current.previous;
                this.beginning = this.current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            // Before the first next(), there is something to return exactly when the map has a
            // head.
            if (this.beginning) {
                return SafeIterableMap.this.head != null;
            } else {
                return this.current != null && this.current.next != null;
            }
        }

        @Override
        public final Object next() {
            if (this.beginning) {
                this.beginning = false;
                this.current = SafeIterableMap.this.head;
            } else {
                Node<K, V> node = this.current;

                this.current = node != null ? node.next : null;
            }
            return this.current;
        }


    }

    public Node<K, V> find(K k) {
        Node<K, V> node;

        // Compares stored keys with key.equals(k) and returns null when no key matches; the cost
        // grows with size.
        for (node = this.head; node != null && !node.key.equals(k); node = node.next) {
        }

        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap<?, ?> map = (SafeIterableMap<?, ?>) obj;

        // Maps of different sizes are unequal at once; otherwise entries are compared in iteration
        // order, so the same pairs in a different order are unequal.
        if (this.size != map.size) {
            return false;
        }
        Iterator<Entry<K, V>> iterator1 = this.iterator();
        Iterator<?> iterator2 = map.iterator();
        boolean flag;

        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();

            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        if (iterator1.hasNext() || iterator2.hasNext()) {
            flag = false;
        } else {
            flag = true;
        }

        return flag;
    }

    @Override
    public final Iterator<Entry<K, V>> iterator() {
        // The iterator is bounded by the current tail, so later appends are not visited;
        // registering it lets remove adjust it. equals, hashCode and toString each register one as
        // well.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(this.head, this.tail);
        this.listeners.put(iterator, Boolean.FALSE);


        return iterator;
    }

    /**
     * Appends without checking for an existing key, so duplicates are possible here; putIfAbsent
     * is the path that checks first. On an empty map the new node becomes both head and tail.
     */
    public final Node<K, V> append(K key, V v) {
        Node<K, V> node = new Node<K, V>(key, v);

        ++this.size;
        if (this.tail == null) {
            this.tail = node;
            this.head = this.tail;
            return node;
        }

        this.tail.next = node;
        node.previous = this.tail;
        this.tail = node;
        return node;
    }

    @Override
    public final int hashCode() {
        Iterator<Entry<K, V>> iterator = this.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            // Sums the node hashes; an empty map hashes to 0.
            i += iterator.next().hashCode();
        }
        return i;
    }

    /**
     * When the key is present, returns its value without replacing it; otherwise appends at the
     * tail and returns null.
     */
    public V putIfAbsent(K k, V v) {
        Node<K, V> findNode = find(k);
        if (findNode != null) {
            return findNode.value;
        }
        append(k, v);
        return null;
    }

    public V remove(K k) {
        Node<K, V> entry = find(k);

        // A missing key returns null and changes nothing, and no listener is called.
        if (entry == null) {
            return null;
        }
        this.size--;

        // Listeners are told before the links change, so their onRemoved can still follow the
        // node's previous and next.
        if (!this.listeners.isEmpty()) {
            Iterator<RemovalListener<K, V>> it = this.listeners.keySet().iterator();


            while (it.hasNext()) {

                it.next().onRemoved(entry);
            }
        }

        // Unlinks the node and moves head or tail when it sat at an end; for example, removing B
        // from A,B,C links A to C.
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            this.head = entry.next;
        }

        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            this.tail = entry.previous;
        }

        // Clearing the removed node's links stops it from pointing back into the list.
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    /**
     * Registered for removal updates like the ascending iterator; use it when entries appended
     * during iteration must also be visited.
     */
    public final SafeIterableMap<K, V>.ListeningIterator iteratorWithAdditions() {
        ListeningIterator iterator = new ListeningIterator();

        this.listeners.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        Iterator<Entry<K, V>> iterator = this.iterator();

        // The output has the form [k1=v1, k2=v2], with a comma only between entries; an empty map
        // prints [].
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
