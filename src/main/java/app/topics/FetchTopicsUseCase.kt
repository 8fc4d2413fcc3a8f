/*
 * Produces an observable of topic results for the reporting use-case base from optional fetch
 * parameters. Under a cache-first policy, if topics are already held in the in-memory repository,
 * it emits them at once as a cache result. Otherwise it runs a topics query through the remote
 * repository's network manager and maps the response. Each mapped result then refreshes the
 * in-memory list, so the cache path and the network path share that state.
 */
package app.topics

import app.cache.CachePolicy
import logging.Logger2
import app.cache.QueryCachePolicy as FetchPolicyMapper
import app.data.GraphqlRepository as GraphqlClient
import app.factory.FlagRequest as TopicsQuery
import app.model.ItemPayload
import app.repository.SessionRepository as InMemoryRepositoryImpl
import app.result.LoadSource
import app.result.MCResult
import io.reactivex.rxjava3.core.Observable
import app.fetch.RemoteRepository as RemoteRepositoryImpl
import app.fetch.TopicsMapper as RemoteResultMapper
import app.reporting.CrashReporter
import app.store.InMemoryRepository
import app.store.RemoteRepository
import schedulers.ObserverThread
import app.usecase.ReportingUseCase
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
) : ReportingUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {

    override fun getLogTag(): String {
        return "FetchTopicsUseCase"
    }

    /**
     * A null param falls back to default fetch parameters, while a param of any other type fails
     * the cast.
     */
    override fun createSource(param: Any?): Observable<MCResult> {
        return fetchTopics(param as FetchParams?)
    }

    fun fetchTopics(params: FetchParams?): Observable<MCResult> {
        val safeParams = params ?: FetchParams()
        val cachePolicy = safeParams.cachePolicy
        // Only CACHE_FIRST consults memory. With three held topics it returns one CACHE result and
        // sends no query; with none it falls through to the network.
        if (cachePolicy == CachePolicy.CACHE_FIRST) {
            // Serve the topics already held in memory without going to the network
            val inMemory = inMemoryRepository as InMemoryRepositoryImpl
            if (inMemory.pendingItems.isNotEmpty()) {
                return Observable.just(MCResult(ItemPayload(inMemory.pendingItems, null), type = LoadSource.CACHE))
            }
        }
        // Both repositories must be these implementations, or the casts throw.
        val remote = remoteRepository as RemoteRepositoryImpl
        val query = TopicsQuery(safeParams.forceRefresh, remote.imageSizeManager)
        val fetchPolicy = FetchPolicyMapper.from(cachePolicy)
        val response = (remote.networkManager as GraphqlClient).query(query, fetchPolicy)
        val mapped = response.map(RemoteResultMapper(remote, 17))
        // Fetched topics are kept in memory, where CACHE_FIRST finds them next time.
        return mapped.doOnNext { result ->
            ((result.success as ItemPayload?)?.payload as List<*>?)?.let { (inMemoryRepository as InMemoryRepositoryImpl).pendingItems = it.filterNotNull() }
        }
    }
}
