package io.sentry

/** Sentry's hub; [n] flushes what it holds, waiting at most the given milliseconds. */
class j0_2(@JvmField val hub: IHub) {
    fun n(timeoutMillis: Long) {
        hub.flush(timeoutMillis)
    }
}
