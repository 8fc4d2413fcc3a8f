package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's coroutines switch to, created on first use.
 */
object AppDispatchers {

    /** Work that should leave the main thread: connecting billing, fetching products. */
    @JvmStatic
    val background: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Default }

    /** Blocking I/O: network queries, disk. */
    @JvmStatic
    val ioDispatcher: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO }
}
