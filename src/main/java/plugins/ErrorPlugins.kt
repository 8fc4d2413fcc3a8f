package plugins

import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** RxJava's global hooks: [onError] hands an error no subscriber took to the global error handler. */
object ErrorPlugins {
    @JvmStatic
    fun onError(error: Throwable) = RxJavaPlugins.onError(error)
}
