package app.usecase.dailyfeed

import app.cache2.BaseObservableUseCase
import app.cache.CachePolicy
import app.cache.QueryCachePolicy as FetchCachePolicy
import app.cache3.CacheConfig
import app.factory.ImageSizeRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.model.ItemPayload
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCDaily
import logging.Logger2 as Logger
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import java.util.concurrent.Executor
import schedulers.ObserverThread
import io.reactivex.rxjava3.core.Observable as f_2

class FetchCurrentDailyUseCase(
  observerThread: ObserverThread, threadExecutor: Executor, logger: Logger,
  errorReporting: CrashReporter,
  private val remoteRepository: RemoteRepository,
  private val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
) :
  BaseObservableUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting
  ) {

  override fun getLogTag(): String {
    return "FetchCurrentDailyUseCase"
  }

  /**
   * Returns the last saved daily, or null if none was stored. The cast throws ClassCastException
   * when another repository implementation is injected.
   */
  override fun runWork(params: CacheConfig?): MCDaily? {
    return (inMemoryDataFeedRepository as AppInMemoryRepository).currentDaily
  }

  override fun buildFlow(params: CacheConfig?): f_2<MCResult> {
    // The current daily is always fetched from the network, whatever the params say.
    val cachePolicy = CachePolicy.NETWORK_ONLY
    // Throws ClassCastException unless the remote repository is a RemoteApiRepository.
    val repository = remoteRepository as RemoteApiRepository
    val query = ImageSizeRequest(repository.imageSizeManager, 1)
    val response = repository.networkManager.query(query, FetchCachePolicy.from(cachePolicy))
    // Each network response becomes one result holding the current daily, so the flow emits once per
    // response.
    val dailies = response.map(TopicsMapper(repository, 6))
    // Keeps every emitted daily in the in-memory repository.
    return dailies.doOnNext { ((it.success as ItemPayload?)?.payload as MCDaily?)?.let { (inMemoryDataFeedRepository as AppInMemoryRepository).currentDaily = it } }
  }
}
