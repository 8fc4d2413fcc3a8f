/*
 * Updates the user's name and email through a remote mutation and mirrors the result in the
 * in-memory session. createSource casts its parameter to the request type and passes it to
 * updateUser. updateUser builds the input, executes the mutation on the remote repository's
 * network manager and maps the response. For each emitted result it stores any returned profile as
 * the session user.
 */
package app.user

import app.sleep.CallbackWrapper
import logging.Logger2
import app.model.ItemPayload
import app.request.StringTripleBuilder
import app.result.MCResult
import app.signup.UserProfile
import io.reactivex.rxjava3.core.Observable
import network.executeMutation
import app.fetch.RemoteRepository as RemoteRepositoryImpl
import app.fetch.TopicsMapper as RemoteResultHandler
import app.reporting.CrashReporter
import app.store.InMemoryRepository
import app.store.RemoteRepository
import schedulers.ObserverThread
import app.usecase.ReportingUseCase
import java.util.concurrent.Executor

class UpdateUserUseCase internal constructor(
    logger: Logger2,
    val inMemoryRepository: InMemoryRepository,
    val remoteRepository: RemoteRepository,
    errorReporting: CrashReporter,
    observerThread: ObserverThread,
    threadExecutor: Executor
) : ReportingUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {

    public override fun createSource(params: Any?): Observable<MCResult> {
        return updateUser(params as UpdateUserRequest?)
    }

    override fun getLogTag(): String {
        return "UpdateUserUseCase"
    }

    /**
     * A null request is replaced by a default one. A null session or a null payload skips the
     * session update.
     */
    fun updateUser(params: UpdateUserRequest?): Observable<MCResult> {
        val safeParams = params ?: UpdateUserRequest()
        val remote = remoteRepository as RemoteRepositoryImpl
        // The input carries just the first name, last name and email.
        val input = StringTripleBuilder(safeParams.firstName, safeParams.lastName, safeParams.email)
        val response = executeMutation(remote.networkManager, input)
        val mapped = response.map(RemoteResultHandler(remote, 0))
        // The updated user becomes the in-memory session's user.
        val onUser: (Any?) -> Any? = { result -> ((result as MCResult).success as ItemPayload?)?.payload?.let { inMemoryRepository.session?.userData = it as UserProfile } }
        // The callback is only a side effect: each result passes downstream unchanged after the
        // session is updated.
        return mapped.doOnNext(CallbackWrapper(onUser, 26))
    }
}
