package app.usecase.dailyfeed

import app.cache2.BaseObservableUseCase
import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.cache.QueryCachePolicy as FetchCachePolicy
import app.graphql.query.CurrentDailyQuery
import logging.Logger2 as Logger
import app.params.UseCaseParams
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.rx.RxHelpers
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import video.c_2
import gv.j_2
import java.util.concurrent.Executor
import schedulers.ObserverThread
import uu.f_2

class FetchCurrentDailyUseCase(
  observerThread: ObserverThread, threadExecutor: Executor, logger: Logger,
  errorReporting: CrashReporter,
  private val remoteRepository: RemoteRepository,
  private val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
) :
  BaseObservableUseCase<CurrentDailyData>(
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
  override fun runWork(params: UseCaseParams): CurrentDailyData? {
    return (inMemoryDataFeedRepository as AppInMemoryRepository).currentDaily
  }

  override fun buildFlow(params: UseCaseParams): f_2<CurrentDailyData> {
    // The current daily is always fetched from the network, whatever the params say.
    val cachePolicy = CachePolicy.NETWORK_ONLY
    // Throws ClassCastException unless the remote repository is a GraphqlRepository.
    val repository = remoteRepository as GraphqlRepository
    val query = CurrentDailyQuery(repository.queryVariables, 1)
    val response = repository.graphqlClient.query(query, FetchCachePolicy.fromCachePolicy(cachePolicy))
    // Each network response becomes one CurrentDailyData through toCurrentDaily, so the flow emits
    // once per response.
    val dailies = RxHelpers.map(response, { repository.toCurrentDaily(it) }, 0, "map(...)")
    // Keeps every emitted daily in the in-memory repository.
    return j_2(dailies, { inMemoryDataFeedRepository.saveDaily(it) }, c_2.d, c_2.c)
  }
}
