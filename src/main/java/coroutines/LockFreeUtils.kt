package coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Marker object returned by [conditionFalse].
 */
private val CONDITION_FALSE: Any = j6.b0_2("CONDITION_FALSE")
/**
 * Always returns the same instance, so the result can be compared by identity.
 */
internal fun conditionFalse(): Any = CONDITION_FALSE

/**
 * Returns the node that a wrapper refers to, or else this object cast to [LockFreeLinkedListNode].
 */
internal fun Any.asNode(): LockFreeLinkedListNode =
    (this as? j6.x_2)?.a ?: this as LockFreeLinkedListNode
