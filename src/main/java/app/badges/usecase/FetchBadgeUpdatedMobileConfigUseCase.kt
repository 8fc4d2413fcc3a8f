/*
 * Emits whether any badge tab is still unseen. It first runs the last-seen-tab update for the
 * given product type. For each of that update's emissions, it observes the mobile-config fetch and
 * maps every result to a Boolean.
 */
package app.badges.usecase

import app.home2.ProductType
import app.lastseen.UpdateLastSeenTabUseCase
import logging.Logger2
import app.model.ItemPayload
import app.result.MCResult
import app.reporting.CrashReporter
import app.usecase.ReportingUseCase
import schedulers.ObserverThread
import java.util.concurrent.Executor

class FetchBadgeUpdatedMobileConfigUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val fetchMobileConfigUseCase: FetchMobileConfigUseCase,
    val updateLastSeenTabUseCase: UpdateLastSeenTabUseCase
) : ReportingUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {
    override fun createSource(cachePolicy: Any?) =
        updateLastSeenTabUseCase.createSource(cachePolicy as ProductType).flatMap {
            fetchMobileConfigUseCase.observe(null).map { tabBadgeRespone ->
                (((tabBadgeRespone as MCResult).success as ItemPayload?)?.payload as? TabBadgeRespone)?.tabItems?.find {
                    !it.isSeen
                }?.isSeen == false
            }
        }

    override fun getLogTag(): String = "FetchBadgeUpdatedMobileConfigUseCase"
}
