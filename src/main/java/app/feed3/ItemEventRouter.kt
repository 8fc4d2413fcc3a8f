/*
 * Routes feed item events to the view model of one of three host screens, chosen by listenerType.
 * Type 0 means a BaseFeedFragment, 1 means OfflineLibraryFragment, and any other value means
 * SearchFragment. Every method casts host to the type its listenerType names, so a mismatched pair
 * fails with ClassCastException on the first event. The search branch also hides the keyboard from
 * its search field after clicks, playback, announcements and pill selections. The offline screen
 * ignores last-item-bound and pill events.
 */
package app.feed3

import workflow.MasterViewModelListenerFragment
import app.feed.FeedSummary
import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed.FeedItem
import feed.FeedListener
import app.items.AnnouncementItem
import logging.Logger2 as AppLogger
import offline2.OfflineLibraryFragment
import app.port.secondary.SearchFragment
import app.sharing.ShareRequestParams
import io.intercom.android.sdk.utilities.KeyboardUtils

/**
 * host and listenerType are fixed at construction and together decide every route.
 */
class ItemEventRouter(private val host: MasterViewModelListenerFragment<*, *, *>, private val listenerType: Int): FeedListener {

    /**
     * Logs the item's id and view type under the feed fragment's screenName, or under a fixed tag
     * for the other screens, then hands the item to the view model.
     */
    override fun onItemClick(item: FeedItem) {
        when(listenerType) {
            0 -> {
                host as BaseFeedFragment<*, *>
                (host.logger as AppLogger).log(host.screenName, "item clicked - id: ${item.id}; view type: ${item.viewType}")
                host.viewModel.onItemClicked(item)
            }
            1 -> {
                host as OfflineLibraryFragment
                (host.logger as AppLogger).log("OfflineLibraryFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                host.viewModel.onItemClicked(item)
            }
            else -> {
                host as SearchFragment
                (host.logger as AppLogger).log("SearchFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
                host.viewModel.onItemClicked(item)
                // The keyboard is hidden only after the view model has handled the click.
                KeyboardUtils.hideKeyboard(host.binding.errorView.searchField)
            }
        }
    }

    /**
     * Forwards the params and the onRevert callback unchanged to the host's view model, using the
     * same per-host mapping as the other methods.
     */
    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        when(listenerType) {
            0 -> {
                (host as BaseFeedFragment<*, *>).viewModel.toggleBundleFavourite(params, onRevert)
            }
            1 -> {
                (host as OfflineLibraryFragment).viewModel.toggleBundleFavourite(params, onRevert)
            }
            else -> {
                (host as SearchFragment).viewModel.toggleBundleFavourite(params, onRevert)
            }
        }
    }

    /**
     * Share params go to the host view model's dispatchPlayback. Only the search screen then hides
     * its keyboard.
     */
    override fun dispatch(params: ShareRequestParams) {
        when(listenerType) {
            0 -> {
                (host as BaseFeedFragment<*, *>).viewModel.dispatchPlayback(params)
            }
            1 -> {
                (host as OfflineLibraryFragment).viewModel.dispatchPlayback(params)
            }
            else -> {
                (host as SearchFragment).viewModel.dispatchPlayback(params)
                KeyboardUtils.hideKeyboard(host.binding.errorView.searchField)
            }
        }
    }

    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        when(listenerType) {
            0 -> {
                (host as BaseFeedFragment<*, *>).viewModel.toggleFavourite(params, onRevert)
            }
            1 -> {
                (host as OfflineLibraryFragment).viewModel.toggleFavourite(params, onRevert)
            }
            else -> {
                (host as SearchFragment).viewModel.toggleFavourite(params, onRevert)
            }
        }
    }

    /**
     * Passes the index on to the feed or search view model. The offline screen does nothing with
     * it.
     */
    fun onLastItemBound(index: Int) {
        when(listenerType) {
            0 -> {
                (host as BaseFeedFragment<*, *>).viewModel.onLastItemBound(index)
            }
            1 -> Unit
            else -> {
                (host as SearchFragment).viewModel.onLastItemBound(index)
            }
        }
    }

    /**
     * Forwards the announcement to whichever host view model listenerType names.
     */
    fun showAnnouncement(announcement: AnnouncementItem) {
        when(listenerType) {
            0 -> {
                (host as BaseFeedFragment<*, *>).viewModel.showAnnouncement(announcement)
            }
            1 -> {
                (host as OfflineLibraryFragment).viewModel.showAnnouncement(announcement)
            }
            else -> {
                (host as SearchFragment).viewModel.showAnnouncement(announcement)
                KeyboardUtils.hideKeyboard(host.binding.errorView.searchField)
            }
        }
    }

    /**
     * Logs the pill's id and title under the same message format as item clicks, then passes the
     * pill to onPillSelected. Offline hosts skip both steps.
     */
    fun onItemSelected(item: FeedSummary) {
        when(listenerType) {
            0 -> {
                host as BaseFeedFragment<*, *>
                (host.logger as AppLogger).log(host.screenName, "item clicked - id: ${item.id}; view type: ${item.title}")
                host.viewModel.onPillSelected(item)
            }
            1 -> Unit
            else -> {
                host as SearchFragment
                (host.logger as AppLogger).log("SearchFragment", "item clicked - id: ${item.id}; view type: ${item.title}")
                host.viewModel.onPillSelected(item)
                KeyboardUtils.hideKeyboard(host.binding.errorView.searchField)
            }
        }
    }
}
