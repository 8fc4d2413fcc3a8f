package coroutines

import app.coroutines.SuspendUseCase
import app.result.MCResult

/** Runs the suspending use cases a view model starts from its coroutine scope. */
object CoroutineHelper {

    /** Runs [usecase] with [params] and answers its result, the MCResult every such use case gives. */
    suspend fun execute(usecase: SuspendUseCase<Any?, Any?>, params: Any?): MCResult =
        usecase.execute(params) as MCResult
}
