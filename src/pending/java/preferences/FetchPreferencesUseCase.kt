package preferences

import app.data.GraphqlRepository
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.reporting.CrashReporter
import app.result.MCResult
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import fetchpolicy.FetchCachePolicy
import gv.u_2
import helpers.ObservableMaps
import logging.Logger2
import mapping.ResultMapper
import policy.CachePolicy
import queries.PreferencesQuery
import schedulers.AndroidSchedulers
import transforms.FunctionMapper
import uu.f_2
import java.util.concurrent.Executor

class FetchPreferencesUseCase(
    observerThread: AndroidSchedulers,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository
) :
    ReportingUseCase<Void?>(observerThread, threadExecutor, logger, errorReporting) {

    companion object {
        private const val TAG = "FetchPreferencesUseCase"
    }

    /**
     * The argument is ignored.
     */
    override fun constructObservable(argument: Void?): f_2<MCResult> =
        fetchPreferences()

    override fun getLogTag(): String = TAG

    /**
     * Always uses NETWORK_ONLY; callers cannot choose a cache policy.
     */
    fun fetchPreferences(): f_2<MCResult> {
        val cachePolicy = CachePolicy.NETWORK_ONLY
        // The repository must be a RemoteApiRepository whose apiClient is a GraphqlRepository, or
        // these casts throw ClassCastException.
        val repository = remoteRepository as RemoteApiRepository
        val query = PreferencesQuery(3)
        val fetchPolicy = FetchCachePolicy.from(cachePolicy)
        val observable = (repository.networkManager as GraphqlRepository).query(query, fetchPolicy)
        val mapped = ObservableMaps.map(observable, ResultMapper(TopicsMapper(repository, 22), 11), 0, "map(...)")
        // Tag lowercasing is applied after the TopicsMapper step.
        return u_2(mapped, FunctionMapper(LowercaseTagsFunction.LOWERCASE_TAGS, 13), 0)
    }
}
