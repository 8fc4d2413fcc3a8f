package app.coroutines

import app.dispatchers.AppDispatchers
import kotlinx.coroutines.withContext

/**
 * A use case whose work is one suspending call: subclasses say in [resolveWith] what they do with
 * [P] and what [R] they answer.
 *
 * This is the use-case part of the merged `app.ops.TensorOps<P, R>` that many use cases name as
 * their base; `app.usecase3.UseCase` builds its logging on it.
 */
abstract class SuspendUseCase<P, R> {

    abstract suspend fun resolveWith(params: P): R

    /** Runs [resolveWith] on the background dispatcher; callers run a use case with `execute(params)`. */
    open suspend fun execute(params: P): R =
        withContext(AppDispatchers.background.value) { resolveWith(params) }

    /** [execute] under the name the widget jobs call it by. */
    suspend fun runOnBackground(params: P): R = execute(params)

    /** Callers run the use case as a function: `useCase(params)`. */
    suspend operator fun invoke(params: P): R = resolveWith(params)
}
