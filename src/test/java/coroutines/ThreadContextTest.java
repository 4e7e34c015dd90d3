/*
 * Checks that thread-local values carried in a coroutine context are put on the current thread by
 * updateThreadContext and taken back off by restoreThreadContext. Each test passes null as the
 * second argument to update and hands the state it returns to restore unchanged. The three
 * ThreadLocal fields start out as their own names, so after restore each one must read its initial
 * value again.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;
import org.junit.Test;

public class ThreadContextTest {
    private final ThreadLocal<String> first = ThreadLocal.withInitial(() -> "first");
    private final ThreadLocal<String> second = ThreadLocal.withInitial(() -> "second");
    private final ThreadLocal<String> third = ThreadLocal.withInitial(() -> "third");

    @Test
    public void updateSetsEveryElementAndRestorePutsEachBack() {
        CoroutineContext context = ThreadContextElementKt.asContextElement(first, "a")
                .plus(ThreadContextElementKt.asContextElement(second, "b"))
                .plus(ThreadContextElementKt.asContextElement(third, "c"));
        // With several elements, the result is their count, and the boxed assertEquals needs it to
        // be exactly Integer 3.
        assertEquals(3, ThreadContextKt.threadContextElements(context));

        // The returned state is what restore uses to put back the values that were there before,
        // so it must reach restore untouched.
        Object oldState = ThreadContextKt.updateThreadContext(context, null);
        assertEquals("a" + "b" + "c", first.get() + second.get() + third.get());

        ThreadContextKt.restoreThreadContext(context, oldState);
        assertEquals("first" + "second" + "third", first.get() + second.get() + third.get());
    }

    @Test
    public void singleElementIsUpdatedAndRestoredOnItsOwn() {
        CoroutineContext context = ThreadContextElementKt.asContextElement(first, "a");
        // With one element, the result is that element itself rather than a count of 1.
        assertSame(context, ThreadContextKt.threadContextElements(context));

        Object oldState = ThreadContextKt.updateThreadContext(context, null);
        assertEquals("a", first.get());
        ThreadContextKt.restoreThreadContext(context, oldState);
        assertEquals("first", first.get());
    }

    @Test
    public void contextWithoutElementsChangesNothing() {
        // An empty context must get through update and restore without throwing, and must leave
        // every local at its initial value.
        Object oldState = ThreadContextKt.updateThreadContext(EmptyCoroutineContext.INSTANCE, null);
        ThreadContextKt.restoreThreadContext(EmptyCoroutineContext.INSTANCE, oldState);
        assertEquals("first", first.get());
    }
}
