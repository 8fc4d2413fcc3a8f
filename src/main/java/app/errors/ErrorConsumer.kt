/*
 * Logs each failed request's throwable, with its message, under the fixed ErrorConsumer tag.
 */
package app.errors

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

/** Logs the error a request ended with. */
class ErrorConsumer(private val logger: Logger2) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // A null message is written as the word null.
        logger.logError(TAG, "request failed: ${error.message}", error)
    }

    companion object {
        const val TAG = "ErrorConsumer"
    }
}
