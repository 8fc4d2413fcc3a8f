/*
 * Forwards feed adapter callbacks to the fragment's view model. Item clicks are logged under the
 * fragment's screen name and then handled, and dispatch goes to dispatchPlayback. The favourite
 * calls pass their revert callbacks through unchanged. fragment.viewModel is read on each
 * callback, so callbacks need the view model to exist.
 */
package app.topicdetails

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import feed.FeedListener
import app.sharing.ShareRequestParams as FeedActionParams
import app.feed.FeedItem

class TopicDetailsItemListener(val fragment: TopicDetailsFragment) : FeedListener {

    override fun onItemClick(item: FeedItem) {
        fragment.logger.log(TopicDetailsFragment.SCREEN_NAME, "item clicked - id: ${item.id}; view type: ${item.viewType}")
        fragment.viewModel.onItemClicked(item)
    }

    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        fragment.viewModel.toggleBundleFavourite(params, onRevert)
    }

    override fun dispatch(params: FeedActionParams) {
        fragment.viewModel.dispatchPlayback(params)
    }

    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        fragment.viewModel.toggleFavourite(params, onRevert)
    }
}
