/*
 * Calls resolveWith directly, bypassing anything that execute adds.
 */
package app.usecase3

import app.coroutines.SuspendUseCase as TensorOps

suspend fun executeUseCase(
    useCase: TensorOps<Any?, Any>,
    params: Any?
): Any {
    return useCase.resolveWith(params)
}
