package app.bundle

import app.base.BaseFragment
import app.sharing.ShareRequestParams
import feed.FeedListener

/**
 * The bundle screen's item listener: the feed callbacks of the bundle's rows (taps, favourites,
 * shares), and the screen [fragment] whose view model plays the bundle and downloads it for offline
 * use.
 */
interface BundleListener : FeedListener {
    val fragment: BaseFragment<*, BundleViewModel>

    /** A row's share button was tapped: the feed's share tap. */
    fun share(params: ShareRequestParams) = dispatch(params)
}
