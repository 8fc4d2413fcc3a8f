package app.course3

import app.cache.CachePolicy
import app.fetch.FetchByKeyCachedRequest
import logging.Logger2
import app.reporting.CrashReporter
import app.dispatchers.AppDispatchers
import app.fetch.RemoteRepository
import app.result.MCResult
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import kotlinx.coroutines.withContext

/**
 * Retrieves a course.
 */
class FetchCourseUseCase(
    logger: Logger2,
    private val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) : LoggingUseCase<String, MCResult>(logger, errorReporting) {

    override fun getKey(): String = "FetchCourseUseCase"

    /**
     * Always bypasses the cache. The param is the course key, and the request runs on the app
     * dispatcher.
     */
    override suspend fun resolveWith(params: String): MCResult =
        withContext(AppDispatchers.ioDispatcher.value) { FetchByKeyCachedRequest(
            remoteRepository as RemoteRepository,
            params,
            CachePolicy.NETWORK_ONLY
        )() }

    /**
     * A share naming two courses: fetches [firstKey], then [secondKey] once the first has loaded.
     * Answers the first result when it holds an error, else the second's.
     */
    suspend operator fun invoke(firstKey: String, secondKey: String): MCResult {
        val first = execute(firstKey)
        return if (first.error != null) first else execute(secondKey)
    }
}
