/*
 * Runs a coroutine that reports its final state back to the continuation it was created with. For
 * debugging, it exposes that continuation as its caller frame and gives no stack trace element of
 * its own. On completion the state, converted by recoverResult, resumes the continuation through
 * its interceptor via resumeCancellableWith.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

internal open class ScopedCoroutine<in T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    final override val isScopedCoroutine: Boolean get() = true

    /**
     * Resumes the continuation directly, while afterCompletion passes it through intercepted and
     * resumeCancellableWith. Both convert state the same way.
     */
    override fun afterResume(state: Any?) =
        continuation.resumeWith(recoverResult(state, continuation))

    override fun afterCompletion(state: Any?) {
        continuation.intercepted().resumeCancellableWith(recoverResult(state, continuation))
    }
}
