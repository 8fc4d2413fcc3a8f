package app.bundle

import app.base.BaseFragment
import feed.FeedListener

/**
 * The bundle screen's item listener: the feed callbacks of the bundle's rows (taps, favourites,
 * shares), and the screen [fragment] whose view model plays the bundle and downloads it for offline
 * use.
 */
interface BundleListener : FeedListener {
    val fragment: BaseFragment<*, BundleViewModel>
}
