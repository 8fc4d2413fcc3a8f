/*
 * Receives the result of one tag feed request and maps it to a FeedSection with the view model's
 * createTagFeedParams, then passes it to onTagFeedFetched. On failure it flags an error and offers
 * a retry of the same tag.
 */
package app.collection.viewmodel

import app.feed.FeedSection
import app.result.MCResult
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver

class TagFeedObserver(val feed: FeedViewModel, val tagId: String) : BaseObserver<MCResult>() {

    /**
     * Set by fetchTagFeed when a newer request replaces this one; both callbacks then return
     * without touching the view model.
     */
    val cancelled = AtomicBoolean(false)

    override fun onNext(result: MCResult) {
        feed.logger.w(FeedViewModel.TAG, "onNext: tag feed fetched. cancelled: $cancelled")
        if (cancelled.get()) {
            return
        }
        feed.apply {
            val data =
                uiModelMapperFactory.create(createTagFeedParams(), FeedSection::class.java)
                            .fromDomain(result)
            onTagFeedFetched(tagId, data)
        }
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        feed.logger.w(FeedViewModel.TAG, "onError: tag feed fetch error. cancelled: $cancelled")
        if (cancelled.get()) {
            return
        }
        feed.apply {
            val id = tagId
            hasError.set(true)
            showRetryDialog { fetchTagFeed(id) }
        }
    }

}
