/*
 * Ends a redeem step by updating two view model flags. Kind 0 takes an optional ErrorState: if one
 * is present it shows an error dialog through the event sink, otherwise it sets loading to true.
 * Other kinds set loading to true directly. Both paths then set progress to false, which makes the
 * incoming sheet show its card again, and loading true re-enables its action button.
 */
package app.share3

import app.callbacks.TaggedAction
import app.errors.ErrorDialogFactory as AlertDialogData
import state.ErrorState

class RedeemResultHandler(
    private val viewModel: ShareModalViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val viewModel = viewModel
        when (kind) {
            0 -> {
                val error = p1 as ErrorState?
                if (error != null) {
                    val logAndIgnore = AlertDialogData.create(
                        viewModel.stringResources,
                        TaggedAction(viewModel, 28)
                    )

                    viewModel.eventSink?.showDialog(logAndIgnore)
                } else {
                    viewModel.loadingLiveData.value = true
                }
                viewModel.progressLiveData.value = false
            }
            else -> {
                p1 as Boolean
                viewModel.loadingLiveData.value = true
                viewModel.progressLiveData.value = false
            }
        }
    }
}
