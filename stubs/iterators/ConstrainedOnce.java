package iterators;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Kotlin's once-only sequence: a second iterator() call fails. */
public final class ConstrainedOnce<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> source;

    public ConstrainedOnce(Sequence<T> source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator<T> iterator() {
        Sequence<T> sequence = source.getAndSet(null);
        if (sequence == null) {
            // Kotlin's message instead says it can be consumed only once.
            throw new IllegalStateException("This sequence was already iterated.");
        }
        return sequence.iterator();
    }
}
