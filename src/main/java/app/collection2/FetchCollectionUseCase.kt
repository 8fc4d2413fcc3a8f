/*
 * Loads a collection either from the offline ContentRepository or over GraphQL. runWork returns
 * the stored copy unless the request's policy is network-only or network-first, and returns null
 * when there is no request. buildFlow queries the remote API and maps each response through
 * mapCollection. It then writes every successful payload back into the offline store, which is the
 * copy later runWork calls read.
 */
package app.collection2

import app.cache2.BaseObservableUseCase
import app.cache.CachePolicy
import app.cache.QueryCachePolicy
import app.cache3.CacheConfig
import app.model.ItemPayload
import app.data.GraphqlRepository
import app.factory.KeyedRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import logging.Logger2
import app.reporting.CrashReporter
import io.reactivex.rxjava3.core.Observable as ObservableChain
import app.store.ContentRepository
import app.store.RemoteRepository
import schedulers.ObserverThread
import com.daltetia.android.domain.usecase.common.MCCollection
import java.util.concurrent.Executor

class FetchCollectionUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val remoteRepository: RemoteRepository,
    private val offlineFeedRepository: ContentRepository) : BaseObservableUseCase(observerThread, threadExecutor, logger, errorReporting) {

    override fun getLogTag(): String = "FetchCollectionUseCase"
    
    override fun runWork(parameters: CacheConfig?): MCCollection? {
        // A null parameter gives no cached result, but a non-null CacheConfig that is not a
        // CollectionRequest throws ClassCastException here.
        val params = parameters as CollectionRequest?
        if (params == null) return null
        // Network-only and network-first requests skip the offline copy.
        return if (params.cachePolicy == CachePolicy.NETWORK_ONLY || params.cachePolicy == CachePolicy.NETWORK_FIRST) {
            null
        } else {
            offlineFeedRepository.getCollection(params.id)
        }
    }

    override fun buildFlow(parameters: CacheConfig?): ObservableChain<*> {
        val params = parameters as CollectionRequest?
        val id = params?.id ?: ""
        // Without a request, paging falls back to limit 100 and offset 0, which asks for the first
        // hundred items.
        val limit = params?.limit ?: 100
        val offset = params?.offset ?: 0
        // The network query always uses NETWORK_ONLY, whatever policy the request carries.
        val cachePolicy = CachePolicy.NETWORK_ONLY
        val repository = remoteRepository as RemoteApiRepository
        val request = KeyedRequest(id, limit, offset, repository.imageSizeManager, 1)
        val apiCachePolicy = QueryCachePolicy.from(cachePolicy)
        return (repository.networkManager as GraphqlRepository).query(request, apiCachePolicy)
            .map { repository.mapCollection(it) }
            .doOnNext { (it.success as ItemPayload?)?.payload?.let { collection -> offlineFeedRepository.addCollection(collection as MCCollection) } }
    }

}
