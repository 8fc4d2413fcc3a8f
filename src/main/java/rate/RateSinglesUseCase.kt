/*
 * Runs a ratings request by passing the batch's ids and limit to the remote repository's
 * rateSingles on the IO dispatcher, and returns its result untyped. The local preferences are only
 * exposed through store.
 */
package rate

import app.batch.IdBatch
import app.reporting.CrashReporter
import app.dispatchers.AppDispatchers
import app.store.AppPreferences
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import kotlinx.coroutines.withContext
import logging.Logger2

class RateSinglesUseCase(
    private val remoteRepository: RemoteRepository2,
    private val localRepository: AppPreferences,
    logger: Logger2,
    errorReporting: CrashReporter
) : LoggingUseCase<IdBatch, Any?>(logger, errorReporting) {

    /** The preferences the rating sheet writes its review flag to. */
    val store: AppPreferences get() = localRepository

    override fun getKey(): String
        = "RateSinglesUseCase"

    /**
     * withContext runs the request on the IO dispatcher and resumes the caller with the result,
     * which callers must cast.
     */
    override suspend fun resolveWith(input: IdBatch): Any? = withContext(AppDispatchers.ioDispatcher.value) {
        remoteRepository.rateSingles(input.ids, input.limit)
    }
}
