package coroutines

import kotlinx.coroutines.ThreadContextElement
import r5.g_2

internal val noThreadElements = j6.b0_2("NO_THREAD_ELEMENTS")

// Counts the thread context elements; a single element is returned as itself
private val threadElementCount: (Any?, g_2.b_2) -> Any? = { countOrNull, element ->
    when (element) {
        is ThreadContextElement<*> -> (countOrNull as? Int ?: 1).let { count ->
            if (count == 0) element else count + 1
        }
        else -> countOrNull
    }
}

private val findThreadElement: (ThreadContextElement<*>?, g_2.b_2) -> ThreadContextElement<*>? = { result, element ->
    when {
        result != null -> result
        element is ThreadContextElement<*> -> element
        else -> null
    }
}

private val updateThreadState: (ThreadState, g_2.b_2) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) state.append(element, element.updateThreadContext(state.context))
    state
}

/**
 * Folds from 0: gives 0 with no elements, the element itself when there is exactly one, otherwise
 * their count (three elements give 3).
 */
internal fun threadContextElements(context: g_2): Any =
    context.z(0, threadElementCount)!!

internal fun updateThreadContext(context: g_2, oldState: Any?): Any? {
    // A non-null oldState is taken as an already computed count or single element, so the fold is
    // skipped.
    val countOrElement = oldState ?: threadContextElements(context)
    return when (countOrElement) {
        0 -> noThreadElements
        is Int -> context.z(ThreadState(context, countOrElement), updateThreadState)
        else ->
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(context: g_2, oldState: Any?) {
    // Mirrors updateThreadContext. The marker means nothing changed, and a ThreadState restores
    // every element. Otherwise oldState is the lone element's previous value.
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        oldState.restore(context)
        return
    }
    (context.z(null, findThreadElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}
