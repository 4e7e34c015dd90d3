/*
 * Checks the sequence built over an Iterator: it can be walked only once, so a second iterator()
 * call throws IllegalStateException, and toList copies its elements in order with duplicates kept.
 */
package f6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import org.junit.Test;

public class SequencesTest {
    @Test
    public void iteratorSequenceCanBeIteratedOnlyOnce() {
        Sequence<?> sequence = Sequences.asSequence(Arrays.asList(1, 2).iterator());
        Iterator<?> first = sequence.iterator();
        assertEquals(1, first.next());
        // The first iterator counts as the single use even though it was only partly read.
        assertThrows(IllegalStateException.class, sequence::iterator);
    }

    @Test
    public void toListKeepsOrderAndDuplicates() {
        List<?> list = SequenceOperations.toList(Sequences.asSequence(Arrays.asList("b", "a", "b").iterator()));
        assertEquals(Arrays.asList("b", "a", "b"), list);
    }
}
