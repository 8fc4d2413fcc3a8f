/*
 * Adds nothing to UseCase; only passes logger and reporter through.
 */
package app.usecase3

import app.reporting.CrashReporter
import logging.Logger2

abstract class LoggingUseCase<P, R>(
    logger: Logger2,
    errorReporting: CrashReporter
) : UseCase<P, R>(logger, errorReporting)
