package app.sleep

import app.cache.CachePolicy
import app.cache2.BaseObservableUseCase
import app.cache3.CacheConfig
import app.data.GraphqlRepository
import app.dispatch.MultiCaseCallback
import app.factory.ImageSizeRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.graphql.FetchCachePolicy
import app.logging.Logger2
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.rx.ObservableChain
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import java.util.concurrent.Executor
import schedulers.ObserverThread

class FetchSleepImageUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val inMemoryDataFeedRepository: InMemoryDataFeedRepository
) : BaseObservableUseCase<CacheConfig, String?>(observerThread, threadExecutor, logger, errorReporting) {

    override fun getLogTag(): String {
        return "FetchSleepImageUseCase"
    }

    /**
     * The cast throws if another in-memory repository implementation is injected; signedUrl may be
     * null, which the String? return allows.
     */
    override fun runWork(params: CacheConfig): String? {
        return (inMemoryDataFeedRepository as AppInMemoryRepository).signedUrl
    }

    override fun buildFlow(params: CacheConfig): ObservableChain<String> {
        // Always fetched from the network, so a cached image URL is never served here.
        val cachePolicy = CachePolicy.NETWORK_ONLY
        val repository = remoteRepository as RemoteApiRepository
        val request = ImageSizeRequest(repository.imageSizeManager, 2)
        val fetchPolicy = FetchCachePolicy.fromCachePolicy(cachePolicy)
        val response = (repository.networkManager as GraphqlRepository).fetch(request, fetchPolicy)
        // Each mapped value goes through the wrapper's accept path before subscribers see it; the
        // value itself passes on unchanged.
        return response.map(TopicsMapper(repository, 14))
                .doOnNext(CallbackWrapper(MultiCaseCallback(this, 1), 0))
    }
}
