/*
 * Forwards an optional ErrorState, together with the coupon's redeemCode, to the view model's
 * showShare. Both kinds take the same path, and a null argument passes through as no error.
 */
package app.share3

import app.share2.Coupon
import state.ErrorState

class ResultSelectionHandler(
    private val viewModel: ShareModalViewModel,
    private val item: Coupon,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val error = p1 as ErrorState?
        val item = item
        val viewModel = viewModel
        val kind = kind
        when (kind) {
            0 -> {
                viewModel.showShare(item.redeemCode, error)
            }
            else -> {
                viewModel.showShare(item.redeemCode, error)
            }
        }
    }
}
