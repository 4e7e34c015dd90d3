// Stand-in for kotlinx-coroutines' internal resumeCancellableWith. An intercepted continuation
// dispatches the resumption itself, so this resumes it; unlike the original it does not first check
// whether the resumed coroutine was cancelled meanwhile.
package coroutines

import kotlin.coroutines.Continuation

internal fun <T> Continuation<T>.resumeCancellableWith(result: Result<T>) = resumeWith(result)
