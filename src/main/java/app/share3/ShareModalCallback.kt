package app.share3

import state.ErrorState

/**
 * The share modal's callbacks, chosen by [kind]: 0 takes the redeem outcome (an [ErrorState] shows
 * the error dialog; null on success: the share is ready and its button is enabled); 1 runs after the
 * login the share asked for (its result is not read): the button is enabled again.
 */
class ShareModalCallback(
    private val viewModel: ShareModalViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> viewModel.showShare(errorState = result as ErrorState?, redeem = false)
            else -> viewModel.showShare(redeem = false)
        }
    }
}
