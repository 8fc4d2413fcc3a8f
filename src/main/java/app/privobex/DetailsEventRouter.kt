/*
 * Routes list callbacks to the view model of one of three host fragments, chosen by the integer
 * kind: 0 means MomentDetailsBottomSheetFragment, 1 means SingleDetailsBSFragment, and any other
 * value means SingleDetailsFragment. Each callback first casts host to the matching type and then
 * forwards its arguments unchanged. The cast runs on every call, not at construction, so a host
 * that does not match its kind fails with ClassCastException on the first event.
 */
package app.privobex

import androidx.fragment.app.Fragment
import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed.FeedItem
import app.sharing.ShareRequestParams
import app.teacher.TeacherListener

/**
 * The caller must pair host with the kind that names its class, as
 * MomentDetailsBottomSheetFragment does with DetailsEventRouter(this, 0).
 */
class DetailsEventRouter(
    val host: Fragment,
    val kind: Int
) : TeacherListener {

    /**
     * Logs the item id and view type under the host's tag, then hands the item to the host view
     * model's onItemClicked.
     */
    override fun onItemClick(item: FeedItem) {
        when (kind) {
            0 -> {
                val self = host as MomentDetailsBottomSheetFragment
                self.logger.log("MomentDetailsBSFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                self.viewModel.onItemClicked(item)
            }
            1 -> {
                val self = host as SingleDetailsBSFragment
                self.logger.log("PrivoBexBSFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                self.viewModel.onItemClicked(item)
            }
            else -> {
                val self = host as SingleDetailsFragment
                self.logger.log("PrivoBexFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                self.viewModel.onItemClicked(item)
            }
        }
    }

    /**
     * Single-favourite params go to the view model's toggleBundleFavourite, and onRevert is passed
     * through for the view model to call.
     */
    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        when (kind) {
            0 -> {
                val self = host as MomentDetailsBottomSheetFragment
                MomentDetailsBottomSheetFragment.Companion.variantId
                self.viewModel.toggleBundleFavourite(params, onRevert)
            }
            1 -> {
                val self = host as SingleDetailsBSFragment
                SingleDetailsBSFragment.DEFAULT_TYPE
                self.viewModel.toggleBundleFavourite(params, onRevert)
            }
            else -> {
                val self = host as SingleDetailsFragment
                SingleDetailsFragment.DEFAULT_TYPE
                self.viewModel.toggleBundleFavourite(params, onRevert)
            }
        }
    }

    /**
     * A share request is forwarded to the view model's dispatchPlayback.
     */
    override fun dispatch(params: ShareRequestParams) {
        when (kind) {
            0 -> {
                val self = host as MomentDetailsBottomSheetFragment
                MomentDetailsBottomSheetFragment.Companion.variantId
                self.viewModel.dispatchPlayback(params)
            }
            1 -> {
                val self = host as SingleDetailsBSFragment
                SingleDetailsBSFragment.DEFAULT_TYPE
                self.viewModel.dispatchPlayback(params)
            }
            else -> {
                val self = host as SingleDetailsFragment
                SingleDetailsFragment.DEFAULT_TYPE
                self.viewModel.dispatchPlayback(params)
            }
        }
    }

    /**
     * Bundle-favourite params go to the view model's toggleFavourite, and onRevert is passed
     * through unchanged.
     */
    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        when (kind) {
            0 -> {
                val self = host as MomentDetailsBottomSheetFragment
                MomentDetailsBottomSheetFragment.Companion.variantId
                self.viewModel.toggleFavourite(params, onRevert)
            }
            1 -> {
                val self = host as SingleDetailsBSFragment
                SingleDetailsBSFragment.DEFAULT_TYPE
                self.viewModel.toggleFavourite(params, onRevert)
            }
            else -> {
                val self = host as SingleDetailsFragment
                SingleDetailsFragment.DEFAULT_TYPE
                self.viewModel.toggleFavourite(params, onRevert)
            }
        }
    }
}
