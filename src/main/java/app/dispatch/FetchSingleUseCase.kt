/*
 * Loads a single item for a named query from memory, offline storage or the network. runWork
 * answers synchronously, falling back from the in-memory repository to the offline one. getCached
 * offers the same order as an observable. buildFlow fetches from the network and stores each
 * payload offline, so later cache reads can find it. All three take the query name from a
 * CachedQueryRequest config.
 */
package app.dispatch

import app.cache2.BaseObservableUseCase
import app.cache3.CacheConfig
import app.factory.KeyedRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.cache.QueryCachePolicy
import app.cache.CachePolicy
import app.model.ItemPayload
import app.query.CachedQueryRequest
import app.reporting.CrashReporter
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import logging.Logger2
import schedulers.ObserverThread
import io.reactivex.rxjava3.core.Observable as f_2
import java.util.concurrent.Executor

class FetchSingleUseCase(
    logger: Logger2,
    val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
    val offlineFeedRepository: ContentRepository,
    val remoteRepository: RemoteRepository,
    errorReporting: CrashReporter,
    observerThread: ObserverThread,
    threadExecutor: Executor
) : BaseObservableUseCase(observerThread, threadExecutor, logger, errorReporting) {

    override fun getLogTag(): String = "FetchSingleUseCase"

    override fun runWork(config: CacheConfig?): Any? {
        // A null config passes this nullable cast, but any other CacheConfig subtype throws
        // ClassCastException.
        val query = config as CachedQueryRequest?
        val name = query?.queryName ?: return null
        return inMemoryDataFeedRepository.findSingle(name) ?: offlineFeedRepository.getSingle(name)
    }

    // In-memory cache first, then the offline repository.
    override fun getCached(config: CacheConfig?): f_2<*>? {
        val query = config as CachedQueryRequest?
        val name = query?.queryName ?: return null
        val inMemory = f_2.create(CacheSingleSubscriber(this, name, 0))
        val offline = f_2.create(CacheSingleSubscriber(this, name, 1))
        // concatWith subscribes to the offline source only after the in-memory one completes. A
        // hit therefore emits CACHE and then OFFLINE_CACHE, and a miss emits only OFFLINE_CACHE.
        return inMemory.concatWith(offline)
    }

    // Network-only query; each fetched single is kept offline.
    override fun buildFlow(config: CacheConfig?): f_2<*> {
        // Unlike the cache paths, a missing name does not return null here; the request is still
        // built.
        val query = config as CachedQueryRequest?
        val queryId = query?.queryName ?: ""
        val cachePolicy = CachePolicy.NETWORK_ONLY
        // Throws ClassCastException if the injected repository is not the app.fetch type.
        val repository = remoteRepository as RemoteApiRepository
        val request = KeyedRequest(queryId, 100, 0, repository.imageSizeManager, 3)
        val response = repository.networkManager
            .query(request, QueryCachePolicy.from(cachePolicy))
        val mapped = response.map(TopicsMapper(repository, 13))
        // The result passes through unchanged, and a null success or payload skips the offline
        // write.
        return mapped.doOnNext { (it.success as ItemPayload?)?.payload?.let { single -> offlineFeedRepository.addItem(single) } }
    }
}
