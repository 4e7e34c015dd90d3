// Stand-in for the private Removed wrapper of kotlinx.coroutines.internal.LockFreeLinkedList: it
// marks a node as removed and keeps a reference to that node.
package coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
internal class Removed(@JvmField val ref: LockFreeLinkedListNode) {
    override fun toString(): String = "Removed[$ref]"
}
