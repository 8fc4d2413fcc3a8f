/*
 * Builds an Rx chain that first observes FetchUserMetricsUseCase with a default CacheConfig. It
 * then flat-maps each emitted MCResult through a CallbackWrapper around a SwitchLambda, which
 * receives this use case and the caller's params.
 */
package usecase.metrics

import app.cache3.CacheConfig
import app.callbacks2.SwitchLambda
import logging.Logger2
import app.metrics.DailyMetricsRequest
import app.metrics.FetchUserDailyMetricsUseCase
import app.reporting.CrashReporter
import io.reactivex.rxjava3.core.Observable as ObservableChain
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function as ValueFunction
import app.result.MCResult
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
    val fetchUserDailyMetricsUseCase: FetchUserDailyMetricsUseCase
) : ReportingUseCase(
    observerThread, threadExecutor, logger, errorReporting, 1
) {
    override fun getLogTag() = "FetchHistoryUseCase"

    override fun createSource(params: Any?): ObservableChain<*> {
        // The caller's params reach only the SwitchLambda, never the metrics use case. flatMap
        // subscribes a new inner source per metrics emission and merges them, so with several
        // emissions the inner sources can run side by side.
        return (fetchUserMetricsUseCase.observe(CacheConfig()) as ObservableChain<MCResult>).flatMap(
            CallbackWrapper(
                SwitchLambda(19, this, params),
                4,
            ) as ValueFunction<MCResult, ObservableSource<*>>,
        )
    }

}
