/*
 * Handles the result of one collection page request: it maps the result to an ItemList, merges the
 * new items into FeedViewModel.collection, and then hands control to
 * FeedViewModel.showRetryDialog. That call either shows an error dialog or publishes the merged
 * items. The class reads and writes the view model's skip, lastPage, collection and hasError, so
 * it relies on fetchCollectionPage having set those first. append is true for refresh requests,
 * which leave the paging cursor alone.
 */
package app.collection.viewmodel

import app.items2.ItemList
import app.items2.ItemListRequest
import app.result.MCResult
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import app.feed.FeedItem as FeedItemBase
import app.feed.ItemSpan

class CollectionFetchObserver(
    val skip: Int,
    val take: Int,
    val feed: FeedViewModel,
    val feedId: String, val append: Boolean
) : BaseObserver<MCResult>() {
    companion object { const val TAG = "CollectionFetchObserver" }


    override fun onNext(result: MCResult) {
        feed.logger.w(FeedViewModel.TAG, "onNext: collection data fetched")
        feed.apply {
            val requestParams = ItemListRequest(this@CollectionFetchObserver.skip)
            // Mapping is keyed by the requested skip; a null mapped result counts as an error and
            // skips the merge entirely.
            val newItems =
                uiModelMapperFactory.create(requestParams, ItemList::class.java)
                            .fromDomain(result).data as ItemList?
            if(newItems != null) {
                this.collection?.let { col ->
                    col.items?.let { ori ->
                        val newList = newItems.items
                        if(newList.isNotEmpty()) {
                            // Dividers are cleared on the current last item and, when it is half
                            // width, on the one before it, because more items now follow them.
                            ori.getOrNull(ori.lastIndex)?.showDivider = false
                            ori.getOrNull(ori.lastIndex - 1)?.let { item ->
                                if(item.getSpan() == ItemSpan.HALF) {
                                    item.showDivider = false
                                }
                            }
                            // Only paging requests move the cursor; inside apply, skip and
                            // lastPage resolve to the view model's fields, not this observer's.
                            if(!append) {
                                skip = this@CollectionFetchObserver.skip
                                lastPage++
                            }

                            this.collection?.let { current ->
                                //fix flickering

                                val org = CopyOnWriteArrayList(current.items)
                                val new = CopyOnWriteArrayList<FeedItemBase>(newList)
                                newList.forEach {  item ->
                                    //check which items will stay in the list as they are
                                    org.forEachIndexed { i, originalItem ->
                                        if(item.getId() == originalItem.getId() && item.getViewType() == originalItem.getViewType()) {
                                            org.remove(originalItem)
                                            new.remove(item)
                                            item.collectionIndex = originalItem.collectionIndex

                                            //replace only in newly created list
                                            org.add(i, item)

                                            feed.logger.w(TAG, "Update collection - index: $i; itemSpan: ${originalItem.getSpan()}; itemIndexInColl: ${originalItem.collectionIndex}; itemIndexInColl: ${originalItem.showDivider};" +
                                                    " NEWSpan: ${item.getSpan()}; NEWIndexInColl: ${item.collectionIndex}; NEWIndexInColl: ${item.showDivider};")
                                        }
                                    }

                                }
                                //add all the rest
                                org.addAll(new)

                                current.items = org
                            }
                        }
                    }
                }
            } else {
                hasError.set(true)
            }
            // Runs on success and failure alike; on failure the retry repeats this same page
            // request.
            showRetryDialog(FetchCollectionAction(this, this@CollectionFetchObserver.feedId, this@CollectionFetchObserver.skip, append, this@CollectionFetchObserver.take, 1))
        }
    }

    override fun onComplete() {
    }

    /**
     * Marks the error so showRetryDialog offers a retry of the same page instead of publishing
     * items.
     */
    override fun onError(e: Throwable) {
        feed.apply {
            logger.w(TAG, "onError: tag feed data fetch results error received")
            hasError.set(true)
            showRetryDialog(FetchCollectionAction(this, this@CollectionFetchObserver.feedId, this@CollectionFetchObserver.skip, append, this@CollectionFetchObserver.take, 0))
        }
    }

}
