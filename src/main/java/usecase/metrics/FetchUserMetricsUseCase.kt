/*
 * Gives BaseObservableUseCase two sources of user metrics. runWork returns the offline copy unless
 * the config is missing or asks for network only or network first. buildFlow always queries the
 * network and stores each MCUserMetrics payload offline.
 */
package usecase.metrics

import app.cache.CachePolicy
import app.cache2.BaseObservableUseCase
import app.cache3.CacheConfig
import app.factory.ComponentFactory
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.cache.QueryCachePolicy
import app.model.ItemPayload
import app.result.MCResult
import logging.Logger2
import app.reporting.CrashReporter
import io.reactivex.rxjava3.core.Observable as ObservableChain
import app.store.ContentRepository
import app.store.RemoteRepository
import com.daltetia.android.domain.usecase.common.MCUserMetrics
import schedulers.ObserverThread
import java.util.concurrent.Executor

class FetchUserMetricsUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val remoteRepository: RemoteRepository,
    val offlineFeedRepository: ContentRepository
) : BaseObservableUseCase(observerThread, threadExecutor, logger, errorReporting) {
    override fun getLogTag() = "FetchUserMetricsUseCase"

    override fun runWork(params: CacheConfig?): MCUserMetrics? {
        // A null config is treated like the network policies, so null is returned. Any other
        // policy returns offlineFeedRepository.userMetrics, which may itself be null.
        return if (params == null
            || params.cachePolicy == CachePolicy.NETWORK_ONLY
            || params.cachePolicy == CachePolicy.NETWORK_FIRST
        ) {
            null
        } else {
            offlineFeedRepository.userMetrics
        }
    }

    override fun buildFlow(params: CacheConfig?): ObservableChain<MCResult> {
        // Always goes to the network, whatever policy the caller asked for
        val cachePolicy = CachePolicy.NETWORK_ONLY
        // networkManager is reached through the fetch-side RemoteRepository type, so the injected
        // instance must also be one, or this cast throws ClassCastException.
        val repository = remoteRepository as RemoteApiRepository
        // params is ignored here. The query result is mapped to an MCResult holding MCUserMetrics,
        // which are stored offline on each emission.
        return repository.networkManager.query(
            ComponentFactory(5),
            QueryCachePolicy.from(cachePolicy)
        ).map(TopicsMapper(repository, 19))
            .doOnNext { ((it.success as ItemPayload?)?.payload as MCUserMetrics?)?.let { offlineFeedRepository.addUserMetrics(it) } }
    }
}
