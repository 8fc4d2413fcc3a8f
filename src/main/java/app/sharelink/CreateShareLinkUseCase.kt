/*
 * Creates a share link for a typed id. It sends a mutation through the remote repository's network
 * manager, maps the response, and then trims the link with LinkPathStripper.
 */
package app.sharelink

import app.fetch.RemoteRepository as RemoteApiRepository
import app.fetch.TopicsMapper
import app.key.TypedId
import logging.Logger2
import network.executeMutation
import app.reporting.CrashReporter
import app.request.CredentialRequest
import app.result.MCResult
import app.store.RemoteRepository
import schedulers.ObserverThread
import app.usecase.ReportingUseCase
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Executor

class CreateShareLinkUseCase(
        observerThread: ObserverThread,
        threadExecutor: Executor,
        logger: Logger2,
        errorReporting: CrashReporter,
        private val remoteRepository: RemoteRepository
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {


    override fun getLogTag(): String = "CreateShareLinkUseCase"

    override fun createSource(params: Any?): Observable<MCResult> {
        // A null params or null type becomes the text "null" through the string template, and a
        // null params gives an empty id.
        val identifierType = "${(params as TypedId?)?.type}"
        val identifier = params?.id ?: ""
        val repository = remoteRepository as RemoteApiRepository
        return executeMutation(repository.networkManager, CredentialRequest(primaryValue = identifierType, secondaryValue = identifier, mode = 0))
                .map(TopicsMapper(repository, 1))
                .map(LinkPathStripper)


    }
}
