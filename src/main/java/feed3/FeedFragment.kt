/*
 * Binds BaseFeedFragment to FeedController through viewModelClass, turns on back navigation and
 * reports a fixed screen name.
 */
package feed3

import app.collection.viewmodel.MasterCommInterface
import app.feed3.BaseFeedFragment

class FeedFragment : BaseFeedFragment<MasterCommInterface, FeedController>() {

    override val viewModelClass: Class<FeedController> = FeedController::class.java

    override fun hasBackNavigation(): Boolean = true

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val screenName: String
        get() = "FeedFragment"
}
