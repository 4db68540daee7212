package iterators;

import java.util.Iterator;

/** Stand-in for Kotlin's Sequence: values handed out one at a time by an iterator. */
public interface Sequence<T> {
    Iterator<T> iterator();
}
