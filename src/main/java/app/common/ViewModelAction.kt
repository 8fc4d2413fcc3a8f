package app.common

import app.share3.ShareModalViewModel

/**
 * A dialog button's action on the view model that showed the dialog, chosen by [kind]. Kind 28:
 * the share modal's failed-redeem dialog goes on with the share ([ShareModalViewModel.onShareClicked]).
 */
class ViewModelAction(
    private val viewModel: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            28 -> (viewModel as ShareModalViewModel).onShareClicked()
        }
    }
}
