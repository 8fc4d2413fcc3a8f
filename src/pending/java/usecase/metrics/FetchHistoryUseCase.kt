package usecase.metrics

import app.cache3.CacheConfig
import app.callbacks2.SwitchLambda
import logging.Logger2
import app.metrics.DailyMetricsRequest
import app.metrics.FetchUserDailyMetricsUseCase
import app.reporting.CrashReporter
import app.rx.ObservableChain
import app.sleep.CallbackWrapper
import app.usecase.ReportingUseCase
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import com.daltetia.android.domain.usecase.common.MCUserMetrics
import schedulers.ObserverThread
import java.util.concurrent.Executor

class FetchHistoryUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val fetchUserMetricsUseCase: FetchUserMetricsUseCase,
    private val fetchUserDailyMetricsUseCase: FetchUserDailyMetricsUseCase
) : ReportingUseCase<DailyMetricsRequest, Pair<MCUserMetrics, List<MCUserDailyMetrics>>>(
    observerThread, threadExecutor, logger, errorReporting
) {
    override val logTag = "FetchHistoryUseCase"

    /**
     * User metrics are fetched first with a default CacheConfig. params reaches only the step
     * chained by flatMap, so the caller's cache policy does not affect this first call.
     */
    override fun createSource(params: DailyMetricsRequest): ObservableChain<Pair<MCUserMetrics, List<MCUserDailyMetrics>>> {
        return fetchUserMetricsUseCase.observe(CacheConfig()).flatMap(
            CallbackWrapper(
                SwitchLambda(19, this, params),
                4,
            ),
        )
    }

}
