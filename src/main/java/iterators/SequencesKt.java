/*
 * Collects every element of a sequence into an ArrayList in iteration order, then passes that list
 * to BitmapSplitter.toList and returns its result.
 */
package iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.material.BitmapSplitter;

public final class SequencesKt extends IteratorsKt {
   public static final List toList(Sequence sequence) {
      ArrayList list = new ArrayList<>();
      Iterator iterator = sequence.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         list.add(element);
      }

      return BitmapSplitter.toList(list);
   }
}
