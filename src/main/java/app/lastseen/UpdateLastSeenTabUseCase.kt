/*
 * Stores the most recently viewed product tab in app preferences when the observable from
 * createSource is subscribed.
 */
package app.lastseen

import app.store.AppPreferences
import app.usecase.ReportingUseCase
import app.reporting.CrashReporter
import app.home2.ProductType
import logging.Logger2
import io.reactivex.rxjava3.core.Observable
import schedulers.ObserverThread
import java.util.concurrent.Executor
import javax.inject.Inject

class UpdateLastSeenTabUseCase @Inject constructor(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val localRepository: AppPreferences
): ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {
    override fun getLogTag(): String
        = "UpdateLastSeenTabUseCase"

    override fun createSource(params: Any?): Observable<Void> {
        return Observable.create {
            // A null parameter leaves the stored tab unchanged. A non-ProductType parameter makes
            // the cast throw.
            if (params != null) {
                localRepository.setLastSeenTabPref(params as ProductType)
            }
        }
    }
}
