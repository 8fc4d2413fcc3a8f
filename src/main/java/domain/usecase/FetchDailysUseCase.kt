/*
 * Fetches dailys page by page from the GraphQL repository, always network only, and keeps a
 * running list in the instance. createSource resets that list when asked for page 0, queries, runs
 * each reply through TopicsMapper and then refresh. refresh appends the page and emits a copy of
 * everything gathered so far. Because the list lives in the use case, callers should start with
 * page 0. Later pages requested without it add onto whatever an earlier run left behind.
 */
package domain.usecase

import app.cache.CachePolicy
import app.cache.QueryCachePolicy as FetchCachePolicy
import app.data.GraphqlRepository
import app.factory.LimitedRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.model.ItemPayload
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCDaily as Daily
import logging.Logger2
import app.reporting.CrashReporter
import schedulers.ObserverThread
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Executor
import javax.inject.Inject

public class FetchDailysUseCase @Inject internal constructor(
        observerThread: ObserverThread,
        threadExecutor: Executor,
        logger: Logger2,
        errorReporting: CrashReporter,
        remoteRepository: RemoteRepository) :
        ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    /**
     * Shared by every source this instance creates; it is cleared only by a page-0 request.
     */
    val dailys = ArrayList<Daily>()

    override fun getLogTag(): String = "FetchDailysUseCase"

    private val remoteRepository2 = remoteRepository

    override fun createSource(param: Any?): Observable<MCResult> {
        // A null param means page 0. A non-null param that is not an Int fails the cast with
        // ClassCastException.
        val mPage = param as Int? ?: 0

        if (mPage == 0) dailys.clear()

        val msg = "Page take: 10; page skip: $mPage; "
        logger.debug(getLogTag(), msg)

        val policy = CachePolicy.NETWORK_ONLY
        // The injected repository must be a RemoteApiRepository and its networkManager a
        // GraphqlRepository, or these casts throw.
        val repository = remoteRepository2 as RemoteApiRepository
        val request = LimitedRequest(mPage, repository.imageSizeManager)
        val fetchPolicy = FetchCachePolicy.from(policy)
        return (repository.networkManager as GraphqlRepository).query(request, fetchPolicy)
                .map(TopicsMapper(repository, 8))
                .map { refresh(it) }
    }

    /**
     * Adds the fetched page to [dailys] and answers with every daily fetched since page 0; a result
     * without dailys passes on as it came.
     */
    private fun refresh(result: MCResult): MCResult {
        @Suppress("UNCHECKED_CAST")
        val page = (result.success as ItemPayload?)?.payload as List<Daily>? ?: return result
        dailys.addAll(page)
        // Copies the list so later appends don't change a payload already emitted. For example,
        // page 0 with 3 dailys and then page 1 with 2 gives a second result holding 5.
        return MCResult(ItemPayload(ArrayList(dailys), null), result.error, result.type)
    }
}
