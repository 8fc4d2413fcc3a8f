package app.badges.usecase

import app.home2.ProductType
import app.lastseen.UpdateLastSeenTabUseCase
import app.logging.Logger2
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
) : ReportingUseCase<ProductType, Boolean>(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {
    /**
     * The last-seen tab is updated first, and the badge fetch only starts after that emits.
     */
    override fun createSource(cachePolicy: ProductType) =
        updateLastSeenTabUseCase.updateLastSeenTab(cachePolicy).flatMap {
            fetchMobileConfigUseCase.execute(null).map { tabBadgeRespone ->
                tabBadgeRespone.tabItems?.find {
                    !it.isSeen
                }?.isSeen == false
            }
        }

    override fun getLogTag(): String = "FetchBadgeUpdatedMobileConfigUseCase"
}
