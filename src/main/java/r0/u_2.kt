package r0

import kotlinx.coroutines.CoroutineScope

/** A ripple on a component: [e] starts the ripple of a press, [g] ends it, [d] is its state layer. */
interface u_2 {
    val d: StateLayer

    fun e(press: b0.p_2, scope: CoroutineScope)

    fun g(press: b0.p_2)
}
