package app.course3

import app.cache.CachePolicy
import app.fetch.FetchByKeyCachedRequest
import logging.Logger2
import app.reporting.CrashReporter
import app.scheduler.AppDispatchers
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import com.bumptech.glide.d_2

/**
 * Retrieves a course.
 */
class FetchCourseUseCase(
    logger: Logger2,
    private val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) : LoggingUseCase<String, CourseModel>(logger, errorReporting) {

    override val tag: String
        get() = "FetchCourseUseCase"

    /**
     * Always bypasses the cache. The param is the course key, and the request runs on the app
     * dispatcher.
     */
    override suspend fun createSource(param: String) =
        d_2.p1(AppDispatchers.dispatcher(), FetchByKeyCachedRequest<CourseModel>(
            remoteRepository,
            param,
            policy = CachePolicy.NETWORK_ONLY
        ))
}
