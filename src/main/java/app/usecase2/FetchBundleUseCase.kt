/*
 * Fetches a bundle by key as an Observable that emits the locally stored bundle first and then the
 * remote result, which is also written to local storage. createSource, overridden from
 * ReportingUseCase, builds that chain from a String key.
 */
package app.usecase2

import app.data.GraphqlRepository
import app.factory.KeyedRequest
import app.fetch.TopicsMapper as IndexedFunction
import app.model.ItemPayload
import app.fetch.RemoteRepository as RemoteApiRepository
import app.reporting.CrashReporter
import app.store.ContentRepository
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import app.cache.CachePolicy
import app.cache.QueryCachePolicy
import logging.Logger2
import io.reactivex.rxjava3.core.Observable as ObservableChain
import schedulers.ObserverThread
import java.util.concurrent.Executor

class FetchBundleUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val offlineFeedRepository: ContentRepository
) : ReportingUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {

    override fun getLogTag(): String = "FetchBundleUseCase"

    override fun createSource(param: Any?): Any {
        // A null key becomes the empty string for both the remote request and the local lookup,
        // and any non-String param throws ClassCastException.
        val params = param as String?
        val cachePolicy = CachePolicy.NETWORK_ONLY
        // Bundle query against the remote API, always served from the network
        val repository = remoteRepository as RemoteApiRepository
        val request = KeyedRequest(params ?: "", 100, 0, repository.imageSizeManager, 0)
        // The casts require remoteRepository to also be the fetch-layer RemoteRepository and its
        // networkManager a GraphqlRepository, otherwise createSource throws.
        val bundleSource = (repository.networkManager as GraphqlRepository).query(
            request,
            QueryCachePolicy.from(cachePolicy)
        )
        // Only a non-null payload inside an ItemPayload success is stored, and a null success or
        // payload skips the write. getBundle runs when createSource is called, and concatWith
        // subscribes to this remote source only after the single cached item completes.
        val remoteSource = bundleSource
            .map(IndexedFunction(repository, 3))
            .doOnNext { (it.success as ItemPayload?)?.payload?.let { bundle -> offlineFeedRepository.addItem(bundle) } }
        // The stored offline bundle is emitted first, followed by the remote one
        return ObservableChain.just(offlineFeedRepository.getBundle(params ?: "")).concatWith(remoteSource)
    }
}
