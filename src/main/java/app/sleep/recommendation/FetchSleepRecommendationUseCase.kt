/*
 * Builds a query for sleep recommendations, narrowed by the questionnaire's voice, sleep type and
 * story names, and maps its result with TopicsMapper.
 */
package app.sleep.recommendation

import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.factory.FilterRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.cache.QueryCachePolicy as CachePolicyMapper
import logging.Logger2
import app.reporting.CrashReporter
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import schedulers.ObserverThread
import io.reactivex.rxjava3.core.Observable as f_2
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



    override fun getLogTag(): String = "FetchSleepRecommendationUseCase"



    override fun createSource(param: Any?): f_2<*> {

        // Any argument that is neither null nor a SleepQuestionnaireState fails this cast.
        val parameters = param as SleepQuestionnaireState?

        val cachePolicy = CachePolicy.NETWORK_ONLY

        // This cast and the cast of networkManager to GraphqlRepository below both require those
        // concrete types, or createSource throws ClassCastException.
        val repository = remoteRepository as RemoteApiRepository

        // When parameters is null, the voice, type and story filters are all null, and the query
        // is not narrowed.
        val request = FilterRequest(

            null,

            parameters?.voice?.name,

            parameters?.sleepType?.name,

            parameters?.story?.name,

            repository.imageSizeManager

        )

        // The policy is fixed to NETWORK_ONLY for every call and is converted by
        // CachePolicyMapper.from into the value that query takes.
        val fetchPolicy = CachePolicyMapper.from(cachePolicy)

        return (repository.networkManager as GraphqlRepository).query(request, fetchPolicy)

            .map(TopicsMapper(repository, 15))

    }

}
