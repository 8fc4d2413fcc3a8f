package app.usecase3

import app.ops.TensorOps

/**
 * Calls resolveWith, not execute, so UseCase logging and reporting do not run.
 */
suspend fun executeUseCase(
    useCase: TensorOps,
    params: Any?
): Any {
    return useCase.resolveWith(params)
}
