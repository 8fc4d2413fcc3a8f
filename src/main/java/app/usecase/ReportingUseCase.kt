/*
 * Declares a use case that also carries a crash reporter and a type code, which the companion
 * `invoke` reads to pick how a source runs.
 */
package app.usecase

import logging.Logger2 as Logger
import app.reporting.CrashReporter
import java.util.concurrent.Executor
import schedulers.ObserverThread

abstract class ReportingUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger,
    val errorReporting: CrashReporter,
    val type: Int
) : UseCase(observerThread, threadExecutor, logger)
