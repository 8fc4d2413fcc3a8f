package app.usecase2

import app.data.GraphqlRepository
import app.factory.KeyedRequest
import app.fetch.IndexedConsumer
import app.dispatch4.IndexedFunction
import app.fetch.RemoteRepository as RemoteApiRepository
import app.graphql.CachePolicyMapper
import app.reporting.CrashReporter
import app.store.ContentRepository
import app.store.RemoteRepository
import app.theme2.Action
import app.usecase.ReportingUseCase
import app.cache.CachePolicy
import logging.Logger2
import mapping.ResultMapper
import rx.ObservableChain
import rx.operators.ObservableDoOnNext
import schedulers.ObserverThread
import util.StringUtils
import video.RxDefaults
import java.util.concurrent.Executor

/**
 * Use case keyed by a bundle string, streaming the stored offline bundle and then the remote one
 * for that key.
 */
class FetchBundleUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val offlineFeedRepository: ContentRepository
) : ReportingUseCase<String, Any>(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {

    override fun getLogTag(): String = "FetchBundleUseCase"

    /**
     * A null key becomes an empty string for both the remote request and the offline lookup, so
     * both sources always query the same key.
     */
    override fun createSource(params: String?): Any {
        val cachePolicy = CachePolicy.NETWORK_ONLY
        // Bundle query against the remote API, always served from the network
        val repository = remoteRepository as RemoteApiRepository
        val request = KeyedRequest(params ?: "", 100, 0, repository.requestConfig, 0)
        // Both casts throw ClassCastException unless the injected repository is a
        // RemoteApiRepository whose graphqlDataSource is a GraphqlRepository.
        val bundleSource = (repository.networkManager as GraphqlRepository).fetchBundle(
            request,
            CachePolicyMapper.toGraphqlPolicy(cachePolicy)
        )
        // Each mapped remote result is handed to the Action consumer as a side effect before it is
        // emitted downstream.
        val remoteSource = ObservableDoOnNext(
            StringUtils.mapChecked(
                bundleSource,
                ResultMapper(IndexedFunction(repository, 3), 14),
                0,
                "map(...)"
            ),
            IndexedConsumer(Action(this, 26), 10),
            RxDefaults.DEFAULT_ON_ERROR,
            RxDefaults.EMPTY_ACTION
        )
        // The stored offline bundle is emitted first, followed by the remote one
        return ObservableChain.wrap(offlineFeedRepository.getBundle(params ?: "")).concatWith(remoteSource)
    }
}
