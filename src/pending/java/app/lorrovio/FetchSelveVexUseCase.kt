package app.lorrovio

import cache.CachePolicy
import app.usecase3.LoggingUseCase
import dispatch.SchedulerProvider
import logging.Logger2
import app.onboarding2.QuestionRequest
import app.reporting.CrashReporter
import app.store.RemoteRepository2
import kotlinx.coroutines.withContext

class FetchSelveVexUseCase(
    logger: Logger2,
    val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) : LoggingUseCase(logger, errorReporting) {

    override fun getKey(): String = "FetchSelveVexUseCase"

    /**
     * params must be a QuestionRequest, or the cast throws ClassCastException. The query always
     * uses NETWORK_ONLY and runs in the SchedulerProvider.io() context.
     */
    override suspend fun resolveWith(params: Any?): Any? {
        params as QuestionRequest
        return withContext(SchedulerProvider.io()) {
            return@withContext remoteRepository.query(params, CachePolicy.NETWORK_ONLY)
        }
    }
}
