/*
 * Copies a Kotlin Sequence into collections. toCollection adds each item to the caller's
 * destination. toMutableList passes a fresh ArrayList to toCollection, and toList passes that list
 * on to optimizeReadOnlyList.
 */
package f6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

abstract class SequenceOperations {
   /**
    * Items go after any items the destination already holds, and the same destination is returned.
    */
   public static final Collection toCollection(Sequence sequence, Collection destination) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      Intrinsics.checkNotNullParameter(destination, "destination");
      Iterator iterator = sequence.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         destination.add(item);
      }

      return destination;
   }

   public static List toList(Sequence sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      // The ArrayList is built first and then passed to optimizeReadOnlyList.
      return CollectionsKt.optimizeReadOnlyList(toMutableList(sequence));
   }

   public static final List toMutableList(Sequence sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      return (List)toCollection(sequence, new ArrayList());
   }
}
