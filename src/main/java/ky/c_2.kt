@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ky

import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/** kotlinx.coroutines' undelivered-element calls, under the name the callbacks use. */
object c_2 {
    /**
     * Calls [handler] on [element]; what it throws comes back wrapped as an UndeliveredElementException (added to
     * [exception] when one is given), else null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(handler: Function1<*, *>, element: Any?, exception: RuntimeException?): RuntimeException? =
        (handler as (Any?) -> Unit).callUndeliveredElementCatchingException(element, exception as UndeliveredElementException?)
}
