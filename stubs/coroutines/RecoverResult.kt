// Stand-in for kotlinx-coroutines' internal recoverResult, whose check for a failed final state
// reads another internal class: here the failure is read from the completed coroutine itself.
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/** Turns the final state of this completed coroutine into the result its caller resumes with. */
@Suppress("UNCHECKED_CAST")
internal fun <T> AbstractCoroutine<*>.recoverResult(state: Any?, uCont: Continuation<T>): Result<T> {
    val exception = getCompletionExceptionOrNull()
    return if (exception != null) Result.failure(exception) else Result.success(state as T)
}
