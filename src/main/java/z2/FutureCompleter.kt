package z2

import com.google.common.util.concurrent.SettableFuture

/**
 * The completer side of a future handed to callback-style code, as
 * androidx.concurrent.futures.CallbackToFutureAdapter.Completer keeps it: the [future] it settles
 * once, the [tag] it was created with and the [cancellationFuture] told when the future is
 * cancelled. [attemptedSetting] records that an outcome was offered; the references are dropped
 * once the future takes one.
 */
class FutureCompleter {
    @JvmField var tag: Any? = null
    @JvmField var future: CompleterFuture? = null
    @JvmField var cancellationFuture: SettableFuture<Void>? = null
    @JvmField var attemptedSetting = false
}
