/*
 * Redeems a share code by sending it as a mutation through the remote repository's network manager
 * and mapping the reply with TopicsMapper variant 24.
 */
package usecase.share

import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.reporting.CrashReporter
import app.request.PayloadBuilder
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import logging.Logger2 as Logger
import java.util.concurrent.Executor
import schedulers.ObserverThread
import network.executeMutation

class RedeemShareUseCase
constructor(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    override fun createSource(model: Any?): Any {
        // A null model is sent as an empty code; a model of any other type throws
        // ClassCastException.
        val code = (model as String?) ?: ""

        // Sends the share code to the remote API and maps the response
        val repository = remoteRepository as RemoteApiRepository
        val source = executeMutation(repository.networkManager, PayloadBuilder(code, 4))
        return source.map(TopicsMapper(repository, 24))
    }

    override fun getLogTag(): String {
        return "RedeemShareUseCase"
    }
}
