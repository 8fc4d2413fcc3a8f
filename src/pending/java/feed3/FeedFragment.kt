package feed3

import app.feed3.BaseFeedFragment

class FeedFragment : BaseFeedFragment<Any, FeedController>() {

    /**
     * Must return the same class as the view model type parameter passed to BaseFeedFragment.
     */
    override fun getViewModelClass(): Class<FeedController> = FeedController::class.java

    override fun hasBackNavigation(): Boolean = true

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getScreenName(): String {
        return "FeedFragment"
    }
}
