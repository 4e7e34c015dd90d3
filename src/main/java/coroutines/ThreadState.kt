/*
 * Records each element together with the old value from its update, in fold order. The size must
 * equal the number of appends: append overflows past it, and restore requires every slot to be
 * filled.
 */
package coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Old states of the thread context elements, restored in reverse order
@Suppress("UNCHECKED_CAST")
internal class ThreadState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    private val values = arrayOfNulls<Any>(size)

    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    private var i = 0
    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[i] = value
        elements[i++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
