/*
 * Runs remote bundle redemption through the ReportingUseCase base, which receives the threads,
 * logger and crash reporter; this class supplies only the log tag and the source.
 */
package app.redeem

import app.reporting.CrashReporter
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import java.util.concurrent.Executor
import logging.Logger2
import schedulers.ObserverThread

class RedeemBundleUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository
) : ReportingUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {
    override fun getLogTag(): String = "RedeemBundleUseCase"

    /**
     * A null parameter is passed on as an empty string; a parameter of any type other than String
     * fails the cast.
     */
    override fun createSource(params: Any?): Any = remoteRepository.redeemBundle(params as String? ?: "")
}
