package iterators;

import java.util.Iterator;

public class IteratorsKt {
   /**
    * The sequence reads from the given iterator, so it shares and advances that iterator's
    * position.
    */
   public static final Sequence asSequence(Iterator iterator) {
      Sequence sequence = new IteratorSequence(iterator);
      // Wrap so the sequence can only be iterated once, unless it already is
      return !(sequence instanceof ConstrainedOnce) ? new ConstrainedOnce<>(sequence) : sequence;
   }
}
