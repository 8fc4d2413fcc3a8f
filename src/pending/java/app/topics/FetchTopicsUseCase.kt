package app.topics

import app.sleep.CallbackWrapper
import app.cache.CachePolicy
import app.callbacks.TopicsCallback
import app.functions.ResultMapper
import logging.Logger2
import app.mapping.FetchPolicyMapper
import app.memory.InMemoryEmitter
import app.memory.InMemoryRepositoryImpl
import app.network.GraphqlClient
import app.queries.TopicsQuery
import app.fetch.RemoteRepository as RemoteRepositoryImpl
import app.fetch.TopicsMapper as RemoteResultMapper
import app.reporting.CrashReporter
import app.store.InMemoryRepository
import app.store.RemoteRepository
import schedulers.ObserverThread
import app.usecase.ReportingUseCase
import app.util.Outlines
import java.util.concurrent.Executor
import ui.display.ImagePreloader

/**
 * Fetches the list of Topics
 */
class FetchTopicsUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val imageLoader: ImagePreloader,
    val inMemoryRepository: InMemoryRepository
) : ReportingUseCase<FetchParams, uu.f_2<*>>(
    observerThread,
    threadExecutor,
    logger,
    errorReporting
) {

    override fun getLogTag(): String {
        return "FetchTopicsUseCase"
    }

    override fun buildUseCase(params: FetchParams?): uu.f_2<*> {
        return fetchTopics(params)
    }

    /**
     * A null params is treated as FetchParams(), but the callback still receives the original,
     * possibly null, params.
     */
    fun fetchTopics(params: FetchParams?): uu.f_2<*> {
        val safeParams = params ?: FetchParams()
        val cachePolicy = safeParams.cachePolicy
        // Only CACHE_FIRST can skip the network. When the in-memory topic list is empty it falls
        // through to the query.
        if (cachePolicy == CachePolicy.CACHE_FIRST) {
            // Serve the topics already held in memory without going to the network
            val inMemory = inMemoryRepository as InMemoryRepositoryImpl
            if (inMemory.topics.isNotEmpty()) {
                return gv.f_2(InMemoryEmitter(inMemory, 0), 0)
            }
        }
        val remote = remoteRepository as RemoteRepositoryImpl
        val query = TopicsQuery(safeParams.forceRefresh, remote.imageSizeManager)
        // The cache policy is also translated into the GraphQL client's fetch policy, not only
        // checked above.
        val fetchPolicy = FetchPolicyMapper.fromCachePolicy(cachePolicy)
        val response = (remote.networkManager as GraphqlClient).query(query, fetchPolicy)
        val mapped = Outlines.mapChecked(
            response,
            ResultMapper(RemoteResultMapper(remote, 17), 15),
            0,
            "map(...)"
        )
        val onTopics = TopicsCallback(18, params, this)
        return gv.u_2(mapped, CallbackWrapper(onTopics, 2), 0)
    }
}
