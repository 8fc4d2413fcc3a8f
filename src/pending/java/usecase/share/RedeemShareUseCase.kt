package usecase.share

import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.reporting.CrashReporter
import app.request.PayloadBuilder
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import mapping.ResultMapper
import logging.Logger2 as Logger
import java.util.concurrent.Executor
import schedulers.ObserverThread
import util.StringUtils
import app.format.AnalyticsHelper

class RedeemShareUseCase
constructor(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository
) : ReportingUseCase<String?, Nothing?>(observerThread, threadExecutor, logger, errorReporting, 1) {

    // A null code is sent as an empty string instead of skipping the request.
    override fun createSource(model: String?): Any {
        val code = model ?: ""

        // Sends the share code to the remote API and maps the response
        val repository = remoteRepository as RemoteApiRepository
        // The repository must be a RemoteApiRepository, or the cast throws ClassCastException.
        val source = AnalyticsHelper.execute(repository.networkManager, PayloadBuilder(code, 4))
        return StringUtils.mapChecked(source, ResultMapper(TopicsMapper(repository, 24), 9), 0, "map(...)")
    }

    override fun getLogTag(): String {
        return "RedeemShareUseCase"
    }
}
