/*
 * Fetches a signed URL through a GraphQL query and keeps it in the shared in-memory feed
 * repository. buildFlow issues the query under a network-only policy and maps each response with
 * TopicsMapper. As a side effect, it writes the payload's MCSignedUrl into that repository.
 * runWork only reads back what is stored there, so it reflects the latest emission that passed the
 * doOnNext step.
 */
package app.sleep

import app.cache.CachePolicy
import app.cache2.BaseObservableUseCase
import app.cache3.CacheConfig
import app.data.GraphqlRepository
import app.factory.ImageSizeRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.cache.QueryCachePolicy as FetchCachePolicy
import logging.Logger2
import app.model.ItemPayload
import app.reporting.CrashReporter
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCSignedUrl
import app.repository.AppInMemoryRepository
import io.reactivex.rxjava3.core.Observable as ObservableChain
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
) : BaseObservableUseCase(observerThread, threadExecutor, logger, errorReporting) {

    override fun getLogTag(): String {
        return "FetchSleepImageUseCase"
    }

    /**
     * The cast throws if another in-memory repository implementation is injected; signedUrl may be
     * null, which the nullable return allows.
     */
    override fun runWork(params: CacheConfig?): MCSignedUrl? {
        return (inMemoryDataFeedRepository as AppInMemoryRepository).signedUrl
    }

    override fun buildFlow(params: CacheConfig?): ObservableChain<MCResult> {
        // NETWORK_ONLY is converted into the fetch layer's policy type that query expects.
        val cachePolicy = CachePolicy.NETWORK_ONLY
        val repository = remoteRepository as RemoteApiRepository
        // The request is built from the fetch repository's image size manager. Like the
        // networkManager cast below, the repository cast throws ClassCastException when another
        // implementation is injected.
        val request = ImageSizeRequest(repository.imageSizeManager, 2)
        val fetchPolicy = FetchCachePolicy.from(cachePolicy)
        // Further down, a null success or null payload overwrites the stored URL with null. A
        // success that is not an ItemPayload, or a payload that is not an MCSignedUrl, makes the
        // casts throw and errors the stream.
        val response = (repository.networkManager as GraphqlRepository).query(request, fetchPolicy)
        // Each mapped value's signed URL is kept in memory before subscribers see it; the value
        // itself passes on unchanged.
        return response.map(TopicsMapper(repository, 14))
                .doOnNext { (inMemoryDataFeedRepository as AppInMemoryRepository).signedUrl = (it.success as ItemPayload?)?.payload as MCSignedUrl? }
    }
}
