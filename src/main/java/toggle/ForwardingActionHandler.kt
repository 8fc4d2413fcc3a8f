package toggle

import app.adapter.MetricsViewHolder
import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import feed.FeedListener
import app.feed.FeedItem
import app.playlist2.PlaylistEntryItem
import app.playlist2.PlaylistItem
import app.sharing.ShareRequestParams

/**
 * Favourite and share calls go to delegate unchanged. Only item selection is rewritten.
 */
class ForwardingActionHandler(
    val store: MetricsViewHolder,
    val delegate: FeedListener
) : FeedListener {
    /**
     * Forwards the stored PlaylistItem with its position set to the entry's index, not the entry
     * itself. Other item types, and a holder with no playlist bound yet, are dropped.
     */
    override fun onItemClick(item: FeedItem) {
        if (item is PlaylistEntryItem) {
            val clickItem = store.source as PlaylistItem?
            if (clickItem != null) {
                clickItem.position = item.index
                delegate.onItemClick(clickItem)
            }
        }
    }

    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        delegate.setSingleFavourite(params, onRevert)
    }

    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        delegate.setBundleFavourite(params, onRevert)
    }

    override fun dispatch(params: ShareRequestParams) {
        delegate.dispatch(params)
    }
}
