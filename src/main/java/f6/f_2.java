package f6;

import java.util.Iterator;

import z5.i_2;

abstract class f_2 extends e_2 {
   /**
    * Wraps the iterator as a sequence that can only be iterated once, because the same iterator is
    * returned each time.
    */
   public static b_2 a(Iterator iterator) {
      i_2.e(iterator, "<this>");
      return b(new b_2() {
         @Override
         public Iterator iterator() {
            return iterator;
         }
      });
   }

   public static final b_2 b(b_2 sequence) {
      i_2.e(sequence, "<this>");
      // Wraps the sequence only when it is not already a_2, so it is never wrapped twice.
      return !(sequence instanceof a_2) ? new a_2(sequence) : sequence;
   }
}
