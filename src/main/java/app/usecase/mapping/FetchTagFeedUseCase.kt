/*
 * Fetches a tag feed over the network, maps it with the repository's mapTagFeed and, when a
 * payload arrives, stores it in the shared in-memory feeds map that runWork reads. Storing also
 * records a last clicked time in preferences for the request id. runWork finds a stored feed only
 * when the feed's own id equals the id of the later request.
 */
package app.usecase.mapping

import app.cache2.BaseObservableUseCase
import app.cache.CachePolicy
import app.cache3.CacheConfig
import app.fetch.RemoteRepository as RemoteApiRepository
import app.cache.QueryCachePolicy as FetchCachePolicy
import app.factory.KeyedRequest as TagFeedQuery
import app.model.ItemPayload
import io.reactivex.rxjava3.core.Observable as ObservableChain
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.store.AppPreferences
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import com.daltetia.android.domain.usecase.common.MCTagFeed
import java.util.concurrent.Executor
import logging.Logger2
import schedulers.ObserverThread

/**
 * runWork serves a feed from the in-memory feeds. buildFlow fetches it from the network and
 * stores it there.
 */
open class FetchTagFeedUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
    val localRepository: AppPreferences,
) : BaseObservableUseCase(observerThread, threadExecutor, logger, errorReporting) {
    final override fun getLogTag(): String = "FetchTagFeedUseCase"

    final override fun buildFlow(params: CacheConfig?): ObservableChain<*> {
        // A null params is allowed and falls back to an empty id, page size 10 and offset 0; a
        // CacheConfig of any other type throws a ClassCastException here.
        val request = params as FetchTagFeedRequest?
        val pageSize = if (request?.id.equals("program", true)) {
            50
        } else {
            request?.pageSize ?: 10
        }
        // The concrete repository is needed for its networkManager, imageSizeManager and
        // mapTagFeed.
        val remote = remoteRepository as RemoteApiRepository
        val query = TagFeedQuery(
            request?.id ?: "",
            pageSize,
            request?.offset ?: 0,
            remote.imageSizeManager,
            4,
        )
        // Always NETWORK_ONLY, whatever cachePolicy the request carries.
        return remote.networkManager.query(query, FetchCachePolicy.from(CachePolicy.NETWORK_ONLY))
            .map { remote.mapTagFeed(it) }
            .map {
                (it.success as ItemPayload?)?.payload?.let { feed -> cacheRemoteFeed(feed as MCTagFeed, request) }
                // Caching is only a side effect: the mapped result passes through unchanged, and a
                // failure or missing payload skips the cache.
                it
            }
    }

    final override fun runWork(params: CacheConfig?): Any? {
        val request = params as FetchTagFeedRequest?

        val data = (inMemoryDataFeedRepository as AppInMemoryRepository).feeds[request?.id ?: ""]
        this.logger.log(
            getLogTag(),
            "inMemoryDataFeedRepository data - collections: ${data?.collections?.size}",
        )
        return data
    }

    open fun cacheRemoteFeed(data: MCTagFeed, request: FetchTagFeedRequest?) {
        logger.log(getLogTag(), "remoteRepository fetch data - collections: ${data.collections.size}")
        data.let {
            (inMemoryDataFeedRepository as AppInMemoryRepository).feeds[it.id] = data
            // The timestamp is wall-clock milliseconds and is skipped when there is no request.
            request?.id?.let { id -> localRepository.updateLastClickedAtRelatedFeed(id, System.currentTimeMillis()) }
        }
    }
}
