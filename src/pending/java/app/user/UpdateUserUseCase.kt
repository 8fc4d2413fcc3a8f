package app.user

import app.sleep.CallbackWrapper
import app.api.ApiCalls
import app.functions.ResultMapper
import app.handlers.UserUpdateHandler
import app.input.UserInput
import app.logging.Logger2
import app.fetch.RemoteRepository as RemoteRepositoryImpl
import app.fetch.TopicsMapper as RemoteResultHandler
import app.reporting.CrashReporter
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.threading.ObserverThread
import app.usecase.ReportingUseCase
import app.util.Outlines
import java.util.concurrent.Executor

class UpdateUserUseCase internal constructor(
    logger: Logger2,
    val inMemoryRepository: InMemoryRepository,
    val remoteRepository: RemoteRepository,
    errorReporting: CrashReporter,
    observerThread: ObserverThread,
    threadExecutor: Executor
) : ReportingUseCase<UpdateUserRequest, gv.j_2<*>>(
    observerThread,
    threadExecutor,
    logger,
    errorReporting
) {

    public override fun buildUseCase(params: UpdateUserRequest?): gv.j_2<*> {
        return updateUser(params)
    }

    override fun getLogTag(): String {
        return "UpdateUserUseCase"
    }

    /**
     * A null request is replaced by UpdateUserRequest(), so the mutation is still sent with its
     * default fields.
     */
    fun updateUser(params: UpdateUserRequest?): gv.j_2<*> {
        val safeParams = params ?: UpdateUserRequest()
        // Throws ClassCastException for any RemoteRepository other than RemoteRepositoryImpl.
        val remote = remoteRepository as RemoteRepositoryImpl
        // The input carries just the user id, first name and last name.
        val input = UserInput(safeParams.userId, safeParams.firstName, safeParams.lastName)
        val response = ApiCalls.mutate(remote.networkManager, input)
        val mapped = Outlines.mapChecked(
            response,
            ResultMapper(RemoteResultHandler(remote, 0), 16),
            0,
            "map(...)"
        )
        // The handler is given this use case, not the request.
        val onUser = UserUpdateHandler(this, 10)
        return gv.j_2(mapped, CallbackWrapper(onUser, 26), av.c_2.d, av.c_2.c)
    }
}
