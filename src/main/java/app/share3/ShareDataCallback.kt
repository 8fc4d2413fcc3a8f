package app.share3

import app.result.MCResult
import app.sharedata.ShareData
import state.ErrorState

/**
 * Runs once the content a share names has loaded, chosen by [kind]: 0 the daily (an [ErrorState],
 * or null when it loaded), any other value the course (the fetch's [MCResult]). Either way the share
 * is then redeemed with its code, or the error is shown.
 */
class ShareDataCallback(
    private val viewModel: ShareModalViewModel,
    private val data: ShareData,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val error = when (kind) {
            0 -> result as ErrorState?
            else -> (result as MCResult?)?.error?.let { ErrorState(it.message) }
        }
        viewModel.showShare(data.code, error)
    }
}
