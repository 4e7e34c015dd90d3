package f6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import p5.l_2;

import z5.i_2;

abstract class h_2 extends g_2 {
   /**
    * Appends every element in order to destination and returns that same collection; duplicates
    * are kept.
    */
   public static final Collection c(b_2 sequence, Collection destination) {
      i_2.e(sequence, "<this>");
      i_2.e(destination, "destination");
      Iterator iterator = sequence.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         destination.add(item);
      }

      return destination;
   }

   public static List d(b_2 sequence) {
      i_2.e(sequence, "<this>");
      // The ArrayList is built first and then passed to l_2.h.
      return l_2.h(e(sequence));
   }

   public static final List e(b_2 sequence) {
      i_2.e(sequence, "<this>");
      return (List)c(sequence, new ArrayList());
   }
}
