/*
 * Saves and restores thread-local state for a context's ThreadContextElement entries.
 * threadContextElements folds the context into 0, the lone element, or a count of elements.
 * updateThreadContext uses that result to install each element's value and returns the old state,
 * which restoreThreadContext must later receive with the same context to undo the change.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

// Counts the thread context elements; a single element is returned as itself
private val threadElementCount: (Any?, CoroutineContext.Element) -> Any? = { countOrNull, element ->
    when (element) {
        is ThreadContextElement<*> -> (countOrNull as? Int ?: 1).let { count ->
            if (count == 0) element else count + 1
        }
        else -> countOrNull
    }
}

private val findThreadElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { result, element ->
    when {
        result != null -> result
        element is ThreadContextElement<*> -> element
        else -> null
    }
}

private val updateThreadState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) state.append(element, element.updateThreadContext(state.context))
    state
}

internal fun threadContextElements(context: CoroutineContext): Any =
    context.fold(0, threadElementCount)!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement = oldState ?: threadContextElements(context)
    return when (countOrElement) {
        // With no elements the marker is returned, which restore skips. With one element, its own
        // old value is returned. With three, a ThreadState of size 3 records each old value.
        0 -> noThreadElements
        is Int -> context.fold(ThreadState(context, countOrElement), updateThreadState)
        else ->
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        oldState.restore(context)
        return
    }
    (context.fold(null, findThreadElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}
