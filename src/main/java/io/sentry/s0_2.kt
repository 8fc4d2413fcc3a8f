package io.sentry

/** Sentry's executor service; [d] shuts it down, waiting at most the given milliseconds. */
class s0_2(private val executor: ISentryExecutorService) {
    fun d(timeoutMillis: Long) {
        executor.close(timeoutMillis)
    }
}
