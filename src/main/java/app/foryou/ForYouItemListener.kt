/*
 * Routes the For You list's callbacks, which are item clicks, favourite toggles and share
 * requests, to the fragment's view model. Each method reads fragment.viewModel at call time and
 * casts it to ForYouViewModel, so the cast throws if that view model is of another type.
 */
package app.foryou

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import feedclick.FeedItemClickListener
import app.feed.FeedItem
import listeners.ItemListener as ItemClickListener
import feed.FeedListener
import meditation.MeditationItemListener
import app.sharing.ShareRequestParams

class ForYouItemListener(val fragment: ForYouFragment) : FeedItemClickListener, FeedListener, ItemClickListener, MeditationItemListener {

    override fun onItemClick(item: FeedItem) {
        fragment.logger.log("ForYouFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
        val viewModel = fragment.viewModel as ForYouViewModel
        viewModel.onItemClicked(item)
    }

    /**
     * Single-favourite params go to the view model's toggleBundleFavourite. The revert callback is
     * handed on unchanged.
     */
    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        val viewModel = fragment.viewModel as ForYouViewModel
        viewModel.toggleBundleFavourite(params, onRevert)
    }

    override fun dispatch(params: ShareRequestParams) {
        val viewModel = fragment.viewModel as ForYouViewModel
        viewModel.dispatchPlayback(params)
    }

    /**
     * Bundle params go to toggleFavourite with the same revert callback.
     */
    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        val viewModel = fragment.viewModel as ForYouViewModel
        viewModel.toggleFavourite(params, onRevert)
    }
}
