package app.analytics3

import app.fetch.RemoteRepository
import app.fetch.TrackEventsJob
import app.reporting.CrashReporter
import app.scheduler.Schedulers
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import com.bumptech.glide.d_2
import coroutines.Dispatchers2
import logging.Logger2

class TrackEventsUseCase(
    logger: Logger2,
    private val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) : LoggingUseCase(logger, errorReporting) {

    override suspend fun resolveWith(params: Any?): Any {
        // Only the List itself is checked; element types are unchecked, so a wrong element fails
        // later when read.
        @Suppress("UNCHECKED_CAST")
        val eventList = params as List<AnalyticsEvent>
        return d_2.p1(Schedulers.background() + Dispatchers2.nonCancellable) {
            // Throws ClassCastException unless remoteRepository also implements RemoteRepository.
            val repository = remoteRepository as RemoteRepository
            d_2.p1(Schedulers.io(), TrackEventsJob(repository, eventList, null))
        }
    }

    override fun getKey(): String {
        return "TrackEventsUseCase"
    }
}
