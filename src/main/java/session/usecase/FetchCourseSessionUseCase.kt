/*
 * Wraps one repository lookup by key in LoggingUseCase, which receives the logger and crash
 * reporter. The input string goes to fetchByKey unchanged.
 */
package session.usecase

import app.cache.CachePolicy
import logging.Logger2
import app.reporting.CrashReporter
import app.result.MCResult
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase

/**
 * Fetches a course session by its key, always with NETWORK_ONLY.
 */
class FetchCourseSessionUseCase(
    logger: Logger2,
    private val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) :
    LoggingUseCase<String, MCResult>(
        logger,
        errorReporting
    ) {
    /**
     * Returns a constant identifier naming this use case to the base class.
     */
    override fun getKey(): String = "FetchCourseSessionUseCase"

    override suspend fun resolveWith(input: String): MCResult =
        remoteRepository.fetchByKey(input, CachePolicy.NETWORK_ONLY)
}
