/*
 * Adapts adapter callbacks to the playlist fragment by forwarding each one to the fragment's
 * PodcastViewModel; clicks are also logged under the fragment's screen name with the item id and
 * view type.
 */
package app.podcast

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.podcast.PlaylistFragment.Companion.SCREEN_NAME
import app.sharing.ShareRequestParams
import feed.FeedListener
import playlist.PlaylistActions
import app.feed.FeedItem

class PodcastItemListener(val fragment: PlaylistFragment) :
    PlaylistActions,
    FeedListener {

    override fun onItemClick(item: FeedItem) {
        fragment.logger.log(
            SCREEN_NAME,
            "item clicked - id: ${item.id}; view type: ${item.viewType()}"
        )
        fragment.viewModel.onItemClicked(item)
    }

    /**
     * onRevert is passed on unchanged for the view model to call.
     */
    override fun setSingleFavourite(
        params: SingleFavouriteParams,
        onRevert: (revertOnError: Boolean) -> Unit
    ) {
        fragment.viewModel.toggleBundleFavourite(params, onRevert)
    }

    override fun dispatch(params: ShareRequestParams) {
        fragment.viewModel.dispatchPlayback(params)
    }

    override fun setBundleFavourite(
        params: BundleFavouriteParams,
        onRevert: (revertOnError: Boolean) -> Unit
    ) {
        fragment.viewModel.toggleFavourite(params, onRevert)
    }
}
