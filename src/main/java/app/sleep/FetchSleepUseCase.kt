package app.sleep

import app.reporting.CrashReporter
import app.usecase.ReportingUseCase
import app.usecase.mapping.FetchTagFeedRequest
import app.usecase.mapping.FetchTagFeedUseCase
import logging.Logger2
import schedulers.ObserverThread
import java.util.concurrent.Executor

/**
 * The sleep screen's feed: the tag feed whose id is the String parameter (the screen's saved feed
 * id, "sleep.featured" unless the host names another; null is an empty id), fetched and cached as
 * [FetchTagFeedUseCase] fetches a tag feed: its first page, cache first.
 */
class FetchSleepUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val fetchTagFeedUseCase: FetchTagFeedUseCase,
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    override fun getLogTag(): String = "FetchSleepUseCase"

    override fun createSource(parameters: Any?): Any =
        fetchTagFeedUseCase.observe(FetchTagFeedRequest(parameters as String? ?: ""))
}
