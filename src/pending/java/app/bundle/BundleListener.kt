package app.bundle

import app.base.BaseFragment
import feed.FeedListener

/**
 * The item listener of the bundle screen's rows: what a feed listener hears, and the screen it
 * serves, whose view model the rows' download toggles and play buttons act on.
 */
interface BundleListener : FeedListener {

    /** The bundle screen the rows belong to. */
    val fragment: BaseFragment<*, BundleViewModel>
}
