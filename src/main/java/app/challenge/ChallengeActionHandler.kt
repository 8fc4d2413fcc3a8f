/*
 * Routes feed callbacks from the challenge list to the fragment's ChallengeViewModel: playback
 * dispatches, item clicks and favourite toggles, whose onRevert callback is handed on unchanged.
 */
package app.challenge

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed.FeedItem
import app.sharing.ShareRequestParams
import feed.FeedListener

class ChallengeActionHandler(
    val fragment: ChallengeFragment
) : FeedListener {

    override fun dispatch(params: ShareRequestParams) {
        fragment.viewModel.dispatchPlayback(params)
    }

    /**
     * The debug log is written before the view model call, so a click is logged even if handling
     * it fails.
     */
    override fun onItemClick(item: FeedItem) {
        fragment.logger.debug(
            ChallengeFragment.TAG,
            "item clicked - id: ${item.id}; view type: ${item.viewType}"
        )
        fragment.viewModel.onItemClicked(item)
    }

    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        fragment.viewModel.toggleBundleFavourite(params, onRevert)
    }

    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        fragment.viewModel.toggleFavourite(params, onRevert)
    }
}
