package app.onboarding5

import app.cache.CachePolicy
import app.factory.ComponentFactory
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsFunction
import app.fetch.TopicsMapper
import app.graphql.CachePolicyMapper
import app.logging.Logger2
import app.model.ItemPayload
import app.reporting.CrashReporter
import app.result.MCResult
import app.rx.ObservableChain
import app.repository.SessionRepository
import app.repository.SessionStateListener
import app.sleep.CallbackWrapper
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import banner.Banner
import banner.BannerContent
import banner.NoBanner
import schedulers.ObserverThread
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

    override fun createSource(param: CachePolicy?): ObservableChain<MCResult<ItemPayload<Banner?>>> {
        return fetchWithPolicy(param)
    }

    /**
     * A null policy defaults to NETWORK_ONLY. CACHE_UPDATE fetches exactly like NETWORK_ONLY.
     */
    fun fetchWithPolicy(policy: CachePolicy?): ObservableChain<MCResult<ItemPayload<Banner?>>> =
        when (policy ?: CachePolicy.NETWORK_ONLY) {
            CachePolicy.CACHE_FIRST -> {
                ObservableChain.create(SessionStateListener(inMemoryRepository as SessionRepository, 3))
                    .flatMap(
                        CallbackWrapper({ result: MCResult<ItemPayload<Banner?>> ->
                            when ((result.success as ItemPayload<Banner?>?)?.payload) {
                                NoBanner -> ObservableChain.just(result)
                                is BannerContent -> ObservableChain.just(result)
                                null -> fetchFromNetwork()
                            }
                        }, 11)
                    )
            }

            CachePolicy.NETWORK_ONLY -> {
                fetchFromNetwork()
            }

            // Never touches the network. The result may carry a null payload.
            CachePolicy.CACHE_ONLY -> {
                ObservableChain.create(SessionStateListener(inMemoryRepository as SessionRepository, 3))
            }

            CachePolicy.CACHE_UPDATE -> {
                fetchFromNetwork()
            }
        }

    /**
     * The query always uses NETWORK_ONLY whatever policy the caller passed. Each non-null payload
     * is stored in memory so later CACHE_FIRST reads find it.
     */
    fun fetchFromNetwork(): ObservableChain<MCResult<ItemPayload<Banner?>>> {
        val repository = remoteRepository as RemoteApiRepository
        return repository.networkManager
            .query(ComponentFactory(2), CachePolicyMapper.from(CachePolicy.NETWORK_ONLY))
            .map(TopicsFunction(TopicsMapper(repository, 11), 1))
            .doOnNext(
                CallbackWrapper({ output: MCResult<ItemPayload<Banner?>> ->
                    (output.success as ItemPayload<Banner?>?)?.let { output ->
                        output.payload?.let {
                            (inMemoryRepository as SessionRepository).status = it
                        }
                    }
                }, 12)
            )
    }
}
