/*
 * Turns feed, item and collection events from the course details list into calls on the owning
 * fragment's view model.
 */
package app.coursedetails

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed.adapter.CollectionListener as CollectionActionListener
import app.sharing.ShareRequestParams
import app.feed.FeedItem
import feed.FeedListener
import listeners.ItemListener as ItemClickListener

/**
 * Keeps the fragment itself, so each callback reads its current logger and viewModel when it
 * fires.
 */
class CourseDetailsCallbacks(val fragment: CourseDetailsFragment) :
    FeedListener,
    ItemClickListener,
    CollectionActionListener {

    /**
     * Logs the item's id and view type before handing the item to the view model.
     */
    override fun onItemClick(item: FeedItem) {
        fragment.logger.debug("CourseDetailsFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
        fragment.viewModel.onItemClicked(item)
    }

    /**
     * The onRevert callback is passed on unchanged for the view model to call.
     */
    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        fragment.viewModel.toggleFavourite(params, onRevert)
    }

    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        fragment.viewModel.toggleBundleFavourite(params, onRevert)
    }

    override fun dispatch(params: ShareRequestParams) {
        fragment.viewModel.dispatchPlayback(params)
    }
}
