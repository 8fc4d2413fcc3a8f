/*
 * Fetches preferences by querying the GraphqlRepository, always network-only, and ignores the
 * argument createSource receives. The query result goes through a TopicsMapper and then
 * LowercaseTagsFunction, so each emitted result carries its following tags in lowercase.
 */
package preferences

import app.data.GraphqlRepository
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.reporting.CrashReporter
import app.result.MCResult
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import app.cache.QueryCachePolicy as FetchCachePolicy
import logging.Logger2
import app.cache.CachePolicy
import app.factory.ComponentFactory as PreferencesQuery
import schedulers.ObserverThread as AndroidSchedulers
import io.reactivex.rxjava3.core.Observable as f_2
import java.util.concurrent.Executor

class FetchPreferencesUseCase(
    observerThread: AndroidSchedulers,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository
) :
    ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    companion object {
        private const val TAG = "FetchPreferencesUseCase"
    }

    override fun createSource(argument: Any?): f_2<MCResult> =
        fetchPreferences()

    override fun getLogTag(): String = TAG

    fun fetchPreferences(): f_2<MCResult> {
        // The policy is fixed, so the cache is never consulted on this path. It is converted below
        // to the policy type that the query layer takes.
        val cachePolicy = CachePolicy.NETWORK_ONLY
        // The repository must be a RemoteApiRepository whose networkManager is a GraphqlRepository, or
        // these casts throw ClassCastException.
        val repository = remoteRepository as RemoteApiRepository
        val query = PreferencesQuery(3)
        val fetchPolicy = FetchCachePolicy.from(cachePolicy)
        val observable = (repository.networkManager as GraphqlRepository).query(query, fetchPolicy)
        val mapped = observable.map(TopicsMapper(repository, 22))
        // The shared LOWERCASE_TAGS instance changes the payload in place and passes the same
        // result object on.
        return mapped.map(LowercaseTagsFunction.LOWERCASE_TAGS)
    }
}
