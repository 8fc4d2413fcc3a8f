/*
 * Sends a batch of analytics events to the remote repository by running a TrackEventsJob. The
 * untyped params are cast to a list of AnalyticsEvent, and the repository is cast to
 * RemoteRepository before the job receives it.
 */
package app.analytics3

import app.fetch.RemoteRepository
import app.fetch.TrackEventsJob
import app.reporting.CrashReporter
import app.dispatchers.AppDispatchers
import app.result.MCResult
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import logging.Logger2
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class TrackEventsUseCase(
    logger: Logger2,
    private val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) : LoggingUseCase<Any?, MCResult>(logger, errorReporting) {

    override suspend fun resolveWith(params: Any?): MCResult {
        @Suppress("UNCHECKED_CAST")
        val eventList = params as List<AnalyticsEvent>
        // NonCancellable keeps the send going even if the calling coroutine is cancelled, and the
        // job itself then runs on the IO dispatcher.
        return withContext(AppDispatchers.background.value + NonCancellable) {
            val repository = remoteRepository as RemoteRepository
            withContext(AppDispatchers.ioDispatcher.value) { TrackEventsJob(repository, eventList)() }
        }
    }

    override fun getKey(): String {
        return "TrackEventsUseCase"
    }
}
