/*
 * Builds the reactive source that the ReportingUseCase base runs: a GraphQL query under a
 * network-only policy whose responses are mapped through a TopicsMapper. The injected store
 * repository is narrowed to the fetch layer's repository type so that its network manager can be
 * reached.
 */
package app.access

import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.factory.ComponentFactory
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.cache.QueryCachePolicy as FetchCachePolicy
import logging.Logger2
import app.reporting.CrashReporter
import io.reactivex.rxjava3.core.Observable as ObservableChain
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import java.util.concurrent.Executor
import schedulers.ObserverThread

class AccessLimitsUseCase(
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

    override fun createSource(
        params: Any?
    ): ObservableChain<*> {
        val cachePolicy = CachePolicy.NETWORK_ONLY
        // This cast and the one on networkManager both throw ClassCastException if another
        // implementation is injected, so wiring must supply these concrete types.
        val repository = remoteRepository as RemoteApiRepository
        val request = ComponentFactory(0)
        // The app-level NETWORK_ONLY value is converted into the fetch layer's own policy type,
        // which query takes.
        val fetchPolicy = FetchCachePolicy.from(cachePolicy)
        val response = (repository.networkManager as GraphqlRepository).query(request, fetchPolicy)
        return response.map(TopicsMapper(repository, 2))
    }

    override fun getLogTag(): String {
        return "AccessLimitsUseCase"
    }
}
