package f6;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

abstract class Sequences {
   /**
    * Wraps the iterator as a sequence that can only be iterated once, because the same iterator is
    * returned each time.
    */
   public static Sequence asSequence(Iterator iterator) {
      Intrinsics.checkNotNullParameter(iterator, "<this>");
      return constrainOnce(new Sequence() {
         @Override
         public Iterator iterator() {
            return iterator;
         }
      });
   }

   public static final Sequence constrainOnce(Sequence sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      // Wraps the sequence only when it is not already a ConstrainedOnceSequence, so it is never wrapped twice.
      return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(sequence) : sequence;
   }
}
