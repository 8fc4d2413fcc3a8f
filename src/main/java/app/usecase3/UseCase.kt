/*
 * Wraps execution with debug logs before and after, plus error reporting. The result must be an
 * MCResult: any error is reported and logged unless its code is AUTH_REQUIRED_LOCAL, and then the
 * result is returned cast to R.
 */
package app.usecase3

import app.reporting.CrashReporter
import app.result.ActionKind
import app.result.MCResult
import app.coroutines.SuspendUseCase as TensorOps
import logging.Logger2

abstract class UseCase<P, R>(val logger: Logger2, protected val errorReporting: CrashReporter) :
    TensorOps<P, R>() {

    abstract fun getKey(): String

    override suspend fun execute(params: P): R {
        logger.debug(getKey(), "Executing use-case: ${getKey()}; params: $params")
        // Throws ClassCastException if the underlying result is not an MCResult.
        val result = super.execute(params) as MCResult
        result.error?.let {
            // An AUTH_REQUIRED_LOCAL error skips both the report and the error log, but the result
            // is still returned.
            if (it.code == ActionKind.AUTH_REQUIRED_LOCAL) {
                return@let
            }
            errorReporting.reportError("${getKey()} - ${it.code} \nMessage: ${it.message}")
            logger.error(
                getKey(),
                "Error while executing use-case: ${it.message}; code: ${it.code}"
            )
        }
        logger.debug(getKey(), "Executing use-case complete: ${getKey()}; type: ${result.type}")
        @Suppress("UNCHECKED_CAST")
        return result as R
    }
}
