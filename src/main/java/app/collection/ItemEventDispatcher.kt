/*
 * Routes item callbacks from a list to the view model of the fragment it was built for. Each
 * method switches on itemListenerType, casts the fragment to the matching fragment class and then
 * its viewModel to the matching view model, so a type that does not match the fragment throws
 * ClassCastException. Click handlers log the item id and view type before forwarding, while the
 * favourite and share handlers forward without logging.
 */
package app.collection

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed.adapter.CollectionListener
import app.playlist.PlaylistFragment
import app.playlist.PlaylistViewModel
import app.series.SeriesFragment
import app.series.SeriesViewModel
import app.sharing.ShareRequestParams
import app.feed.FeedItem
import app.base.BaseFragment

// itemListenerType: 0 = collection, 1 = playlist, anything else = series
class ItemEventDispatcher(
    val fragment: BaseFragment<*, *>,
    val itemListenerType: Int
    ) :
    CollectionListener {
    /**
     * Every type forwards the same FeedItem to its view model's onItemClicked; the log tag is the
     * fragment class name as a literal.
     */
    override fun onItemClick(item: FeedItem) {
        when (itemListenerType) {
            0 -> {
                // A bare cast statement smart-casts fragment for the rest of the branch, giving
                // access to its logger, and throws if the fragment is of another class.
                fragment as CollectionFragment

                fragment.logger.a("CollectionFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                (fragment.viewModel as CollectionViewModel).onItemClicked(item)
            }
            1 -> {
                fragment as PlaylistFragment

                fragment.logger.a("PlaylistFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                (fragment.viewModel as PlaylistViewModel).onItemClicked(item)
            }
            else -> {
                // The else branch takes every other value, so an unexpected type is treated as
                // series and fails at this cast unless the fragment is a SeriesFragment.
                fragment as SeriesFragment

                fragment.logger.a("SeriesFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                (fragment.viewModel as SeriesViewModel).onItemClicked(item)
            }
        }
    }

    /**
     * onRevert is passed on unchanged; single favourites go to toggleBundleFavourite.
     */
    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        when (itemListenerType) {
            0 -> {
                fragment as CollectionFragment

                (fragment.viewModel as CollectionViewModel).toggleBundleFavourite(params, onRevert)
            }
            1 -> {
                fragment as PlaylistFragment

                (fragment.viewModel as PlaylistViewModel).toggleBundleFavourite(params, onRevert)
            }
            else -> {
                fragment as SeriesFragment

                (fragment.viewModel as SeriesViewModel).toggleBundleFavourite(params, onRevert)
            }
        }
    }

    /**
     * Share requests end in each view model's dispatchPlayback, with the params passed through
     * unchanged.
     */
    override fun dispatch(params: ShareRequestParams) {
        when (itemListenerType) {
            0 -> {
                fragment as CollectionFragment

                (fragment.viewModel as CollectionViewModel).dispatchPlayback(params)
            }
            1 -> {
                fragment as PlaylistFragment

                (fragment.viewModel as PlaylistViewModel).dispatchPlayback(params)
            }
            else -> {
                fragment as SeriesFragment

                (fragment.viewModel as SeriesViewModel).dispatchPlayback(params)
            }
        }
    }

    /**
     * Bundle favourites go to toggleFavourite rather than toggleBundleFavourite; onRevert is passed on
     * unchanged.
     */
    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        when (itemListenerType) {
            0 -> {
                fragment as CollectionFragment

                (fragment.viewModel as CollectionViewModel).toggleFavourite(params, onRevert)
            }
            1 -> {
                fragment as PlaylistFragment

                (fragment.viewModel as PlaylistViewModel).toggleFavourite(params, onRevert)
            }
            else -> {
                fragment as SeriesFragment

                (fragment.viewModel as SeriesViewModel).toggleFavourite(params, onRevert)
            }
        }
    }

    /**
     * Only type 1 does anything, handing the callback to fetchOfflineItems; for any other type the
     * call is a no-op and onRevert is never invoked.
     */
    fun handleResult(onRevert: (Any?) -> Unit) {
        when (itemListenerType) {
            1 -> {
                fragment as PlaylistFragment

                (fragment.viewModel as PlaylistViewModel).fetchOfflineItems(onRevert)
            }
        }
    }

    /**
     * Likewise acts only for type 1, handing onReset to observeDownloads; other types ignore the
     * call and never invoke onReset.
     */
    fun handleCancel(onReset: (Any?) -> Unit) {
        when (itemListenerType) {
            1 -> {
                fragment as PlaylistFragment

                (fragment.viewModel as PlaylistViewModel).observeDownloads(onReset)
            }
        }
    }

    /**
     * item may be null: the log then shows null for id and view type, and the collection and
     * series branches skip onItemClicked.
     */
    fun onStartButtonClicked(item: FeedItem?) {
        when (itemListenerType) {
            0 -> {
                fragment as CollectionFragment

                fragment.logger.a("CollectionFragment", "onStartButtonClicked - id: ${item?.id}; view type: ${item?.viewType}")
                (fragment.viewModel as CollectionViewModel).run {
                    // The safe call runs onItemClicked only when item is non-null.
                    item?.run { onItemClicked(item) }
                }
            }
            1 -> {
                fragment as PlaylistFragment

                fragment.logger.a("PlaylistFragment", "onStartButtonClicked - id: ${item?.id}; view type: ${item?.viewType}")
                (fragment.viewModel as PlaylistViewModel).run {
                    // Unlike the other branches, a null item is passed straight to pushToView.
                    pushToView(item)
                }
            }
            else -> {
                fragment as SeriesFragment

                fragment.logger.a("SeriesFragment", "onStartButtonClicked - id: ${item?.id}; view type: ${item?.viewType}")
                (fragment.viewModel as SeriesViewModel).run {
                    item?.run { onItemClicked(item) }
                }
            }
        }
    }
}
