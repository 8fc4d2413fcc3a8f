/*
 * Loads a single daily for the base use case in three ways. getCached builds an observable that
 * reads memory and then offline storage. runWork does the same lookup synchronously. buildFlow
 * queries the network and writes each result to offline storage. All three take the id from a
 * DailyRequest. With a null request or id, getCached and runWork return null, while buildFlow
 * still queries with an empty id.
 */
package app.daily

import app.cache2.BaseObservableUseCase
import app.cache3.CacheConfig
import app.factory.TabBadgeRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper as RemoteMapper
import app.cache.QueryCachePolicy
import app.model.ItemPayload
import logging.Logger2
import app.cache.CachePolicy
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import schedulers.ObserverThread
import io.reactivex.rxjava3.core.Observable as f_2
import java.util.concurrent.Executor

class FetchDailyUseCase(
  logger: Logger2,
  @JvmField val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
  @JvmField val offlineFeedRepository: ContentRepository,
  @JvmField val remoteRepository: RemoteRepository,
  errorReporting: CrashReporter,
  observerThread: ObserverThread,
  threadExecutor: Executor
) : BaseObservableUseCase(observerThread, threadExecutor, logger, errorReporting) {

  override fun getLogTag() = "FetchDailyUseCase"

  override fun getCached(cacheConfig: CacheConfig?): f_2<*>? {
    // Any CacheConfig that is not a DailyRequest throws ClassCastException here.
    val request = cacheConfig as DailyRequest?
    val dailyId = request?.dailyId
    if (dailyId != null) {
      // Memory first, then offline storage.
      val cache = f_2.create(DailyEmitter(this, dailyId, 0))
      val disk = f_2.create(DailyEmitter(this, dailyId, 1))
      // concatWith subscribes to disk only after cache completes. A memory hit therefore comes
      // first and is followed by the offline result; it does not replace it.
      return cache.concatWith(disk)
    }
    return null
  }

  override fun runWork(cacheConfig: CacheConfig?): Any? {
    val request = cacheConfig as DailyRequest?
    if (request != null) {
      request.dailyId?.let { dailyId ->
        var ret = (inMemoryDataFeedRepository as AppInMemoryRepository).findDaily(dailyId)
        // Offline storage is read only on a memory miss, and a single value is returned, unlike
        // getCached which can emit two.
        if (ret == null) {
          ret = offlineFeedRepository.getDaily(dailyId)
        }
        return ret
      }
    }
    return null
  }

  override fun buildFlow(cacheConfig: CacheConfig?): f_2<*> {
    val request = cacheConfig as DailyRequest?
    val cachePolicy = CachePolicy.NETWORK_ONLY
    val remote = remoteRepository as RemoteApiRepository
    // With no request, the query still goes out with an empty id.
    var tabBadgeRequest = TabBadgeRequest(request?.dailyId ?: "", remote.imageSizeManager, 2)
    val source = remote.networkManager.query(tabBadgeRequest, QueryCachePolicy.from(cachePolicy))
    val mapped = source.map(RemoteMapper(remote, 7))
    // Remote results pass through RemoteMapper first; each fetched daily is then kept offline.
    return mapped.doOnNext { (it.success as ItemPayload?)?.payload?.let { daily -> offlineFeedRepository.addItem(daily) } }
  }
}
