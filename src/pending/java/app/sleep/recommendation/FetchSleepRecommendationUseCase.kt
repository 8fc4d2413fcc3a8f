package app.sleep.recommendation

import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.factory.FilterRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.graphql.CachePolicyMapper
import app.log.Logger2
import app.reporting.CrashReporter
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import schedulers.ObserverThread
import uu.f_2
import java.util.concurrent.Executor

class FetchSleepRecommendationUseCase(

    observerThread: ObserverThread,

    threadExecutor: Executor,

    logger: Logger2,

    errorReporting: CrashReporter,

    val remoteRepository: RemoteRepository

) : ReportingUseCase(

    observerThread,

    threadExecutor,

    logger,

    errorReporting,

    1

) {



    override val logTag: String

        get() = "FetchSleepRecommendationUseCase"



    override fun createSource(parameters: ForYouView?): f_2<*> {

        // NETWORK_ONLY means every call goes to the network and never answers from a cached
        // result.
        val cachePolicy = CachePolicy.NETWORK_ONLY

        // This cast throws ClassCastException when the source is created if remoteRepository is
        // not a RemoteApiRepository.
        val repository = remoteRepository as RemoteApiRepository

        // When parameters is null, the title, format and topic filters are all null, and only the
        // locale narrows the query.
        val request = FilterRequest(

            null,

            parameters?.title?.name,

            parameters?.format?.name,

            parameters?.topic?.name,

            repository.locale

        )

        val fetchPolicy = CachePolicyMapper.fromCachePolicy(cachePolicy)

        return (repository.networkManager as GraphqlRepository).query(request, fetchPolicy)

            .map(TopicsMapper(repository, 15))

    }

}
