package app.metrics

import app.cache.CachePolicy
import app.cache2.BaseObservableUseCase
import app.cache3.CacheConfig
import app.dispatch.MultiCaseCallback
import app.factory.DateRangeRequest
import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.graphql.CachePolicyMapper
import logging.Logger2
import app.memory.InMemoryRepositoryImpl
import app.reporting.CrashReporter
import app.store.ContentRepository
import app.store.InMemoryRepository
import app.store.RemoteRepository
import schedulers.ObserverThread
import app.ui.SnackbarHelper
import app.sharing.Observable
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.Executor

class FetchUserDailyMetricsUseCase(
        observerThread: ObserverThread,
        threadExecutor: Executor,
        logger: Logger2,
        errorReporting: CrashReporter,
        private val  remoteRepository: RemoteRepository,
        internal val offlineFeedRepository: ContentRepository,
        internal val inMemoryRepository: InMemoryRepository
) : BaseObservableUseCase(observerThread, threadExecutor, logger, errorReporting) {

    override fun getLogTag(): String = "FetchUserDailyMetricsUseCase"

    /**
     * Null for no request or a network policy; otherwise the cached matches, possibly empty.
     */
    override fun runWork(e: CacheConfig?): List<*>? {
        val request = e as DailyMetricsRequest?
        if (request != null && request.cachePolicy != CachePolicy.NETWORK_ONLY && request.cachePolicy != CachePolicy.NETWORK_FIRST) {
            // keep the cached metrics whose parsed date key lies between startDate & endDate
            val repository = inMemoryRepository as InMemoryRepositoryImpl
            // Keeps the repository's iteration order.
            val matching = LinkedHashMap<String, Any?>()
            for ((key, value) in repository.dailyMetrics) {
                val date = SnackbarHelper.parseDate(key)
                val compareTo = request.startDate.compareTo(date)
                // Both signs non-positive means startDate <= date <= endDate, bounds inclusive.
                // Example: start 1st, end 31st, date 15th gives -1 * -1 = 1, kept; date equal to
                // start gives 0, kept.
                if (date.compareTo(request.endDate) * compareTo >= 0) {
                    matching[key] = value
                }
            }
            // Only values are returned; date keys are dropped.
            return matching.values.toList()
        }

        return null
    }

    override fun buildFlow(params: CacheConfig?): Observable<List<*>> {

        val startDate: Date = (params as DailyMetricsRequest?)?.startDate ?: Calendar.getInstance().apply { set(Calendar.DATE, 1) }.time
        val endDate = (params as DailyMetricsRequest?)?.endDate ?: Calendar.getInstance().apply { set(Calendar.DATE, getActualMaximum(Calendar.DATE)) }.time
        // Limit and offset are never set on the request, so these are always 20 and 0.
        val limit = (params as DailyMetricsRequest?)?.limit ?:20
        val offset = (params as DailyMetricsRequest?)?.offset ?: 0
        // The request's own policy is ignored here; the query always goes to the network.
        val cachePolicy = CachePolicy.NETWORK_ONLY
        val repository = remoteRepository as RemoteApiRepository

        return repository.networkManager.query(request = DateRangeRequest(startDate, endDate, limit , offset, repository.imageSizeManager),
                cachePolicy = CachePolicyMapper.from(cachePolicy))
                .map(TopicsMapper(repository))
                .doOnNext(MultiCaseCallback(this))
    }
}
