package app.topicdetails

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import feed.FeedListener
import app.params.FeedActionParams
import app.feed.FeedItem

/**
 * Forwards adapter events to the fragment's view model; only item clicks are logged.
 */
class TopicDetailsItemListener(val fragment: TopicDetailsFragment) : FeedListener {

    override fun onItemClick(item: FeedItem) {
        fragment.logger.log(TopicDetailsFragment.SCREEN_NAME, "item clicked - id: ${item.id}; view type: ${item.viewType}")
        fragment.viewModel().handleItemClick(item)
    }

    /**
     * onRevert is passed on unchanged for the view model to call.
     */
    override fun onFavouriteClicked(params: SingleFavouriteParams, onRevert: (Any?) -> Unit) {
        fragment.viewModel().toggleFavourite(params, onRevert)
    }

    override fun onAction(params: FeedActionParams) {
        fragment.viewModel().handleAction(params)
    }

    override fun onBundleFavouriteClicked(params: BundleFavouriteParams, onRevert: (Any?) -> Unit) {
        fragment.viewModel().toggleBundleFavourite(params, onRevert)
    }
}
