package app.billing

import app.scheduler.AppDispatchers
import coroutines.CoroutineDispatcher
import coroutines.SinkFactory

/**
 * Every invoke builds a new wrapped factory bound to the IO dispatcher; nothing is cached.
 */
object SerializerProvider : Function0<Any> {
    override fun invoke(): Any {
        val factory = SinkFactory.create()
        val io = AppDispatchers.ioDispatcher.value as CoroutineDispatcher
        val wrapped = SinkFactory.wrap(factory.withDispatcher(io))
        return wrapped
    }
}
