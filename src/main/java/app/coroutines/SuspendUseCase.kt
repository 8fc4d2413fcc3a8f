package app.coroutines

/**
 * A use case whose work is one suspending call: subclasses say in [resolveWith] what they do with
 * [P] and what [R] they answer.
 */
abstract class SuspendUseCase<P, R> {

    abstract suspend fun resolveWith(params: P): R

    /** Callers run the use case as a function: `useCase(params)`. */
    suspend operator fun invoke(params: P): R = resolveWith(params)
}
