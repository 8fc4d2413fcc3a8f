/*
 * Fetches a recommendations collection as an observable of MCResult. Under CACHE_ONLY it answers
 * from the session lookup map when an entry exists. In every other case, including a CACHE_ONLY
 * miss, it queries the GraphQL network manager, maps the response, and writes each fetched
 * collection back into the same map under the request params.
 */
package app.recommendations

import app.data.GraphqlRepository
import domain.request.MixedRequestParams
import app.factory.DateRangeRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper as RemoteMapper
import app.cache.QueryCachePolicy as FetchCachePolicy
import logging.Logger2
import app.cache.CachePolicy
import app.model.ItemPayload
import app.result.LoadSource
import app.result.MCResult
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.InMemoryRepository
import app.store.RemoteRepository
import schedulers.ObserverThread
import app.usecase.ReportingUseCase
import com.daltetia.android.domain.usecase.common.MCCollection
import io.reactivex.rxjava3.core.Observable as f_2
import java.util.concurrent.Executor

class FetchRecommendationsUseCase(
  logger: Logger2,
  @JvmField val inMemoryRepository: InMemoryRepository,
  @JvmField val remoteRepository: RemoteRepository,
  errorReporting: CrashReporter,
  observerThread: ObserverThread,
  threadExecutor: Executor
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

  override fun getLogTag(): String = "FetchRecommendationsUseCase"

  override fun createSource(input: Any?): f_2<MCResult> {
    val request = input as MixedRequestParams?
    var params = request ?: MixedRequestParams()
    if (params.cachePolicy == CachePolicy.CACHE_ONLY) {
      val repository = inMemoryRepository as SessionRepository
      // The memory path needs a caller-supplied request. A null input therefore always goes to the
      // network, even under CACHE_ONLY.
      if (request != null && repository.lookup[request] != null) {
        // The cast throws if the stored value is not an MCCollection. A null is replaced below by
        // an empty MCCollection.
        var memoryCached = repository.lookup[params] as MCCollection?
        return f_2.just(MCResult(ItemPayload(memoryCached ?: MCCollection(), null), type = LoadSource.CACHE))
      }
    }
    // The caller's policy is not passed on, so a CACHE_ONLY miss still queries the network.
    val cachePolicy = CachePolicy.NETWORK_ONLY
    val remote = remoteRepository as RemoteApiRepository
    var dateRangeRequest = DateRangeRequest(
      params.id,
      params.singleSource,
      remote.imageSizeManager
    )
    // Throws ClassCastException unless the network manager is a GraphqlRepository.
    val source = (remote.networkManager as GraphqlRepository)
      .query(dateRangeRequest, FetchCachePolicy.from(cachePolicy))
    val mapped = source.map(RemoteMapper(remote, 12))
    // After remote mapping, each fetched collection is kept in memory under the resolved params.
    return mapped.doOnNext { result ->
      ((result.success as ItemPayload?)?.payload as MCCollection?)?.let { (inMemoryRepository as SessionRepository).lookup[params] = it }
    }
  }
}
