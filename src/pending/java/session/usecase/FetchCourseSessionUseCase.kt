package session.usecase

import app.cache.CachePolicy
import app.logger.Logger2
import app.reporting.CrashReporter
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase

/**
 * Fetches a course session by its key, always with NETWORK_ONLY; this override returns a non-null
 * Session despite the nullable base type.
 */
class FetchCourseSessionUseCase(
    logger: Logger2,
    private val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) :
    LoggingUseCase<String, Session?>(
        logger,
        errorReporting
    ) {
    override val key: String
        get() = "FetchCourseSessionUseCase"

    override suspend fun resolveWith(input: String): Session =
        remoteRepository.fetchByKey(input, CachePolicy.NETWORK_ONLY)
}
