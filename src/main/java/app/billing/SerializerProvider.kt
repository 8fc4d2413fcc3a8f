/*
 * Builds a new CoroutineScope per call from a fresh SupervisorJob and the IO dispatcher, so
 * failing children don't cancel their siblings.
 */
package app.billing

import app.dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object SerializerProvider : Function0<Any> {
    override fun invoke(): Any {
        val factory = SupervisorJob()
        val io = AppDispatchers.ioDispatcher.value
        val wrapped = CoroutineScope(factory.plus(io))
        return wrapped
    }
}
