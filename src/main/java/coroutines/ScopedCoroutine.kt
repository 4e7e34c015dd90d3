package coroutines

import kotlin.coroutines.jvm.internal.e_2
import r5.d_2
import r5.g_2

internal open class ScopedCoroutine<in T>(
    context: g_2,
    @JvmField val continuation: d_2<T>
) : h6.a_2<T>(context, true, true), e_2 {

    final override val callerFrame: e_2? get() = continuation as? e_2


    final override fun Z(): Boolean = true

    /**
     * Resumes the continuation directly, while j passes it through s5.b_2.b and j6.i_2.c. Both
     * convert state the same way.
     */
    override fun B0(state: Any?) =
        continuation.resumeWith(h6.a0_2.a(state, continuation))

    override fun j(state: Any?) {
        j6.i_2.c(s5.b_2.b(continuation), h6.a0_2.a(state, continuation))
    }
}
