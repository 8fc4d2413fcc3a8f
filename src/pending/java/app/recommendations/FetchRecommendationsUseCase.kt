package app.recommendations

import app.callbacks2.SwitchLambda
import app.data.GraphqlRepository
import domain.request.MixedRequestParams
import app.factory.DateRangeRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper as RemoteMapper
import app.fetchpolicy.FetchCachePolicy
import app.logging.Logger2
import app.mapping.ResultMapper
import app.policy.CachePolicy
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.sleep.CallbackWrapper
import app.sources.SingleItemSource
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.thread.ObserverThread
import app.usecase.ReportingUseCase
import com.daltetia.android.domain.usecase.common.MCCollection
import gv.u_2
import uu.f_2
import java.util.concurrent.Executor

class FetchRecommendationsUseCase(
  logger: Logger2,
  @JvmField val inMemoryRepository: InMemoryRepository,
  @JvmField val remoteRepository: RemoteRepository,
  errorReporting: CrashReporter,
  observerThread: ObserverThread,
  threadExecutor: Executor
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

  override val logTag: String
    get() = "FetchRecommendationsUseCase"

  override fun createSource(input: Any?): f_2 {
    val request = input as MixedRequestParams?
    var params = request ?: MixedRequestParams()
    // Only CACHE_ONLY consults memory. Every other policy, and a CACHE_ONLY miss, goes to the
    // network.
    if (params.cachePolicy == CachePolicy.CACHE_ONLY) {
      val repository = inMemoryRepository as SessionRepository
      if (repository.lookup[request] != null) {
        // A null entry becomes an empty MCCollection, so the source never emits null.
        var memoryCached = repository.lookup[params] as MCCollection?
        return gv.f_2(SingleItemSource(memoryCached ?: MCCollection(), 11), 0)
      }
    }
    // The remote leg is network-only, whatever params.cachePolicy holds.
    val cachePolicy = CachePolicy.NETWORK_ONLY
    val remote = remoteRepository as RemoteApiRepository
    var dateRangeRequest = DateRangeRequest(
      params.requestId,
      params.singleSource,
      remote.queryConfig
    )
    val source = (remote.graphql as GraphqlRepository)
      .fetch(dateRangeRequest, FetchCachePolicy.fromCachePolicy(cachePolicy))
    val mapped = u_2(source, ResultMapper(RemoteMapper(remote, 12), 19), 0)
    // After remote mapping, each result goes through SwitchLambda, which gets this use case and
    // the resolved params.
    return u_2(mapped, CallbackWrapper(SwitchLambda(21, this, params), 14), 0)
  }
}
