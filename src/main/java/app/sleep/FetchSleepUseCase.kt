package app.sleep

import app.reporting.CrashReporter
import app.store.AppPreferences
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import app.usecase.mapping.FetchTagFeedRequest
import app.usecase.mapping.FetchTagFeedUseCase
import logging.Logger2
import schedulers.ObserverThread
import java.util.concurrent.Executor

/**
 * The sleep screen's feed: the tag feed whose id is the String parameter (the screen's saved feed
 * id, "sleep.featured" unless the host names another; null is an empty id). It is fetched and kept
 * in memory as [FetchTagFeedUseCase] does with the same repositories: its first page, cache first.
 */
class FetchSleepUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    remoteRepository: RemoteRepository,
    inMemoryDataFeedRepository: InMemoryDataFeedRepository,
    localRepository: AppPreferences,
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    private val tagFeedUseCase = FetchTagFeedUseCase(
        observerThread, threadExecutor, logger, errorReporting,
        remoteRepository, inMemoryDataFeedRepository, localRepository,
    )

    override fun getLogTag(): String = "FetchSleepUseCase"

    override fun createSource(parameters: Any?): Any =
        tagFeedUseCase.observe(FetchTagFeedRequest(parameters as String? ?: ""))
}
