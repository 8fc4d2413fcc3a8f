package wy

/** State factories. */
object f0_2 {
    /** A state holding [value], compared by [policy]. */
    @JvmStatic
    fun E0(value: Any, policy: u0.a3_2<Any?>): e1.s_2 = State(value, policy)

    /** Hands [exception] to the coroutine exception handling of [context] (kotlinx.coroutines handleCoroutineException). */
    @JvmStatic
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun j0(context: kotlin.coroutines.CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)

    private class State(override val value: Any?, private val policy: u0.a3_2<Any?>) : e1.s_2 {
        override fun c(): u0.a3_2<*> = policy
    }
}
