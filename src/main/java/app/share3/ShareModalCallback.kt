package app.share3

import state.ErrorState

/**
 * The share modal's callbacks, chosen by [kind]: 0 takes the redeem outcome (an [ErrorState], or
 * null on success: the share is ready and its button is enabled); 1 runs after the login the share
 * asked for, and redeems the share.
 */
class ShareModalCallback(
    private val viewModel: ShareModalViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> viewModel.showShare(errorState = result as ErrorState?, redeem = false)
            else -> viewModel.showShare(viewModel.shareData?.code ?: "")
        }
    }
}
