package iterators;

import java.util.Iterator;

/** Stand-in for Kotlin's iterator-backed sequence: hands out the iterator it was given. */
public final class IteratorSequence<T> implements Sequence<T> {
    public final Iterator<T> source;

    public IteratorSequence(Iterator<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return source;
    }
}
