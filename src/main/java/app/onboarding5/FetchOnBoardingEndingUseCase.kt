/*
 * Loads the onboarding ending banner as an RxJava observable, choosing between an in-memory store
 * and the network according to a cache policy. createSource casts its untyped argument to a
 * CachePolicy and hands it to fetchWithPolicy, which routes each policy. The cache-first path
 * falls back to fetchFromNetwork when the store has nothing yet. The network path writes each
 * successful payload back into the in-memory repository as its status. Only the cache-only path
 * never reaches the network.
 */
package app.onboarding5

import app.cache.CachePolicy
import app.factory.ComponentFactory
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.cache.QueryCachePolicy
import logging.Logger2
import app.model.ItemPayload
import app.reporting.CrashReporter
import app.result.MCResult
import io.reactivex.rxjava3.core.Observable as ObservableChain
import app.repository.SessionRepository
import app.repository.SessionStateListener
import app.sleep.CallbackWrapper
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import banner.BannerItem as Banner
import banner.BannerContent
import banner.NoBannerContent as NoBanner
import schedulers.ObserverThread
import status.InitialStatus
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function as ValueFunction
import java.util.concurrent.Executor

class FetchOnBoardingEndingUseCase(
    logger: Logger2,
    private val inMemoryRepository: InMemoryRepository,
    private val remoteRepository: RemoteRepository,
    errorReporting: CrashReporter,
    observerThread: ObserverThread,
    threadExecutor: Executor
) : ReportingUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {

    override fun getLogTag(): String {
        return "FetchOnBoardingEndingUseCase"
    }

    /**
     * Any argument that is neither null nor a CachePolicy makes the cast throw ClassCastException.
     */
    override fun createSource(param: Any?): Any {
        return fetchWithPolicy(param as CachePolicy?)
    }

    /**
     * A null policy defaults to NETWORK_ONLY. CACHE_UPDATE (and NETWORK_FIRST) fetch exactly like NETWORK_ONLY.
     */
    fun fetchWithPolicy(policy: CachePolicy?): ObservableChain<*> =
        when (policy ?: CachePolicy.NETWORK_ONLY) {
            CachePolicy.CACHE_FIRST -> {
                ObservableChain.create(SessionStateListener(inMemoryRepository as SessionRepository, 3))
                    .flatMap(
                        CallbackWrapper({ result ->
                            when (((result as MCResult).success as ItemPayload?)?.payload) {
                                // A cached payload of either banner kind is re-emitted as is, with
                                // no network call. Any other payload type throws inside flatMap,
                                // which fails the stream.
                                NoBanner -> ObservableChain.just(result)
                                is BannerContent -> ObservableChain.just(result)
                                // Nothing fetched yet: the store still holds its initial status.
                                null, InitialStatus -> fetchFromNetwork()
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }, 11) as ValueFunction<MCResult, ObservableSource<*>>
                    )
            }

            CachePolicy.NETWORK_ONLY -> {
                fetchFromNetwork()
            }

            // There is no network fallback here: whatever the in-memory source emits, initial
            // status included, goes out unchanged.
            CachePolicy.CACHE_ONLY -> {
                ObservableChain.create(SessionStateListener(inMemoryRepository as SessionRepository, 3))
            }

            CachePolicy.CACHE_UPDATE, CachePolicy.NETWORK_FIRST -> {
                fetchFromNetwork()
            }
        }

    fun fetchFromNetwork(): ObservableChain<*> {
        val repository = remoteRepository as RemoteApiRepository
        // Each network result whose success carries a non-null payload is written into the
        // in-memory repository's status. A payload that is not a Banner makes that cast throw.
        return repository.networkManager
            .query(ComponentFactory(2), QueryCachePolicy.from(CachePolicy.NETWORK_ONLY))
            .map(TopicsMapper(repository, 11))
            .doOnNext(
                CallbackWrapper({ output ->
                    ((output as MCResult).success as ItemPayload?)?.let { output ->
                        output.payload?.let {
                            (inMemoryRepository as SessionRepository).status = it as Banner
                        }
                    }
                }, 12)
            )
    }
}
