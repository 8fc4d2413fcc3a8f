package app.config

import app.collection.viewmodel.FeedViewModel
import app.result.MCResult
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver

/**
 * Observer of a feed screen's mobile config fetch ([kind] 3, the only kind called). The fetch use
 * case itself stores the tab badges the config carries, so the feed only logs the outcome.
 */
class MobileConfigObserver(private val feed: FeedViewModel, private val kind: Int) : BaseObserver<MCResult>() {

    override fun onNext(result: MCResult) {
        feed.logger.w(FeedViewModel.TAG, "onNext: mobile config fetched - error: ${result.error?.message}")
    }

    override fun onError(e: Throwable) {
        feed.logger.w(FeedViewModel.TAG, "onError: mobile config fetch error received")
    }

    override fun onComplete() {
    }
}
