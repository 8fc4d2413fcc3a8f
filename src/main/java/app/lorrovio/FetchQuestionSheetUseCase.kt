package app.lorrovio

import app.cache.CachePolicy
import app.usecase3.LoggingUseCase
import app.dispatchers.AppDispatchers
import logging.Logger2
import app.onboarding2.QuestionRequest
import app.reporting.CrashReporter
import app.store.RemoteRepository2
import kotlinx.coroutines.withContext

class FetchQuestionSheetUseCase(
    logger: Logger2,
    val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) : LoggingUseCase<Any?, Any?>(logger, errorReporting) {

    override fun getKey(): String = "FetchSelveVexUseCase"

    /**
     * params must be a QuestionRequest, or the cast throws ClassCastException. The query always
     * uses NETWORK_ONLY and runs on the IO dispatcher.
     */
    override suspend fun resolveWith(params: Any?): Any? {
        params as QuestionRequest
        return withContext(AppDispatchers.ioDispatcher.value) {
            return@withContext remoteRepository.query(params, CachePolicy.NETWORK_ONLY)
        }
    }
}
