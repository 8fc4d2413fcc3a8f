package app.widget

import dispatchers.DispatcherProvider
import wy.f0_2

/**
 * Provides a CoroutineScope for asynchronous operations.
 *
 * Every invocation creates a new scope.
 */
object CoroutineScopeProvider : () -> Any {

    /**
     * The result is typed Any, so callers must cast it to the scope type they use.
     */
    override fun invoke(): Any {
        return f0_2.i(f0_2.p().F(DispatcherProvider.dispatcher()))
    }
}
