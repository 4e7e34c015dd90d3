@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Marker object returned by [conditionFalse].
 */
private val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")
/**
 * Always returns the same instance, so the result can be compared by identity.
 */
internal fun conditionFalse(): Any = CONDITION_FALSE

/**
 * Returns the node that a wrapper refers to, or else this object cast to [LockFreeLinkedListNode].
 */
internal fun Any.asNode(): LockFreeLinkedListNode =
    (this as? Removed)?.ref ?: this as LockFreeLinkedListNode
