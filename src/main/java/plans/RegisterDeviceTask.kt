/*
 * An action run when a plans network chain ends. It subscribes to device registration with a null
 * argument and ignores both the result and any error. Both caseIndex branches make the same call.
 */
package plans

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

class RegisterDeviceTask(
    private val owner: FetchCurrentPlansUseCase,
    private val caseIndex: Int,
) : Action {

    override fun run() {
        val onError = Functions.emptyConsumer<Throwable>()
        when (caseIndex) {
            0 -> owner.registerDeviceUseCase.registerDevice(null).subscribe(Functions.emptyConsumer(), onError)
            else -> owner.registerDeviceUseCase.registerDevice(null).subscribe(Functions.emptyConsumer(), onError)
        }
    }
}
