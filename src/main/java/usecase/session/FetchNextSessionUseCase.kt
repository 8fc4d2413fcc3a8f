/*
 * Builds a network-only request for the session that follows a given piece of content and maps the
 * result with TopicsMapper variant 10. The ReportingUseCase base class calls createSource and uses
 * getLogTag's name for logging.
 */
package usecase.session

import app.data.GraphqlRepository
import app.factory.MixedResultRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.cache.QueryCachePolicy
import app.reporting.CrashReporter
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import logging.Logger2 as Logger
import java.util.concurrent.Executor
import schedulers.ObserverThread
import app.cache.CachePolicy

class FetchNextSessionUseCase
constructor(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    override fun createSource(param: Any?): Any {
        // A null param gives a null id and type, which become an empty id and UNKNOWN below; a
        // param of any other type throws ClassCastException.
        val model = param as SessionKey?
        val contentId = model?.id
        val contentType = model?.type

        // Requests the next session straight from the network and maps the response
        val repository = remoteRepository as RemoteApiRepository
        val request = MixedResultRequest(
            contentId ?: "",
            (contentType ?: MCMixedResultType.UNKNOWN).name,
            repository.imageSizeManager,
            0
        )
        val fetchPolicy = QueryCachePolicy.from(CachePolicy.NETWORK_ONLY)
        // networkManager must be a GraphqlRepository, or this cast throws.
        val source = (repository.networkManager as GraphqlRepository).query(request, fetchPolicy)
        return source.map(TopicsMapper(repository, 10))
    }

    override fun getLogTag(): String {
        return "FetchNextSessionUseCase"
    }
}
