/*
 * Base view model for tag feeds and their paged collections. A tag feed load (resetAndLoad,
 * fetchTagFeed, TagFeedObserver, onTagFeedFetched) replaces collection and restarts paging.
 * fetchCollectionPage, driven by onLastItemBound or by a refresh after an item click, requests
 * more items or single items, and CollectionFetchObserver merges them into that collection. Both
 * paths end in showRetryDialog, which uses the shared hasError flag to choose between an error
 * dialog and publishing items to uiItems. refreshSearchButtonVisibility runs on setup and on data
 * state updates and decides which load to start.
 */
package app.collection.viewmodel

import androidx.lifecycle.o0
import app.badges.usecase.FetchMobileConfigUseCase
import app.collection2.CollectionRequest
import app.collection2.FetchCollectionUseCase
import app.courses.CoursesViewModel
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.feed.EmptyFeedItem
import app.feed.FeedSection
import app.feed.FeedSummary
import app.items2.FeedClickState
import app.coroutine3.DataStateValueUseCase
import app.plan.SessionUseCase
import app.usecase.mapping.FetchTagFeedRequest
import app.usecase.mapping.FetchTagFeedUseCase
import usecase.session.FetchNextSessionUseCase
import app.wrap.StringResources
import app.format.AnalyticsHelper
import app.cache.CachePolicy
import app.config.MobileConfigObserver
import com.daltetia.android.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.state.EmptyUiState
import app.feed.FeedItem
import app.dialog.ErrorDialogData
import logging.Logger2
import ui.Analytics2
import ui.AnalyticsEvent
import app.mapper.UiModelMapperFactory
import app.home.MainViewModel
import app.usecase.subscribe
import app.usecase.invoke

abstract class FeedViewModel(
        logger: Logger2,
        analytics: Analytics2,
        val fetchTagFeedUseCase: FetchTagFeedUseCase,
        val fetchCollectionUseCase: FetchCollectionUseCase,
        uiModelMapperFactory: UiModelMapperFactory,
        val stringResources: StringResources,
        fetchNextSessionUseCase: FetchNextSessionUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
        val sessionUseCase: SessionUseCase,
        val fetchMobileConfigUseCase: FetchMobileConfigUseCase,
                     setFavouriteUseCase: SetFavouriteUseCase,
                     setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
) : CollectionItemClickViewModel(
    logger,
    analytics,
    uiModelMapperFactory,
    fetchNextSessionUseCase, stringResources = stringResources, dataStateFlowUseCase
    , setFavouriteUseCase, setBundleFavouriteUseCaseCF) {
    companion object { const val TAG = "FeedViewModel" }


    val uiItems: o0<List<FeedItem>?> = o0()
    val dataState = o0<Any>()

    val sessionState = o0<Boolean>()
    /**
     * Set by the observers on failure and cleared by showRetryDialog once its dialog is built, so
     * each error yields one dialog.
     */
    val hasError = AtomicBoolean(false)

    var feedId = ""
    var currentPage = 0
    /**
     * Offset of the last requested page; set by fetchCollectionPage, CollectionFetchObserver and
     * onTagFeedFetched, and compared with new requests to drop repeats.
     */
    var skip = 0

    /**
     * Page size, replaced by the page info of each fetched tag feed.
     */
    var take = 10
    /**
     * 0 means no tag feed has loaded yet; onTagFeedFetched sets it to 1 and paging requests
     * increment it.
     */
    var lastPage = 0

    /**
     * Last clicked item; refreshSearchButtonVisibility reloads just this item, then clears it.
     */
    var selectedItem: FeedItem? = null
    /**
     * Latest tag feed observer, kept so a newer fetch can mark it cancelled.
     */
    var tagFeedObserver: TagFeedObserver? = null
    /**
     * Loaded feed section; while it is null, refreshSearchButtonVisibility starts a full reload.
     */
    var collection : FeedSection? = null


    /**
     * Starts with the screen not ready and lets refresh trigger the first load; onTagFeedFetched
     * later marks the screen ready.
     */
    final override fun setupComponents() {
        super.setupComponents()
        setScreenReady(false)
        logger.w(TAG, "onMasterCommListenerSet - skip: $skip; lastPage: $lastPage; total: ${collection?.page?.total}")
        refresh()
    }

    override fun onItemClicked(uiItem: FeedItem) {
        logger.w(TAG, "onItemClicked - collectionIndex: ${uiItem.indexInCollection}")
        selectedItem = uiItem
        // Empty feed placeholders run their own action and log a vote event instead of the normal
        // item click handling.
        if (uiItem is EmptyFeedItem) {
            uiItem.onAction?.run {
                invoke(stringResources.getFormattedString(R.string.empty_feed_button_sent), false)
            }
            val data: ConcurrentHashMap<String, String?> = ConcurrentHashMap()
            data["feature"] = "feed"
            data["content_id"] = feedId
            AnalyticsHelper.sendEvent(analytics, AnalyticsEvent.VOTE_ADDED, data)
        } else {
            super.onItemClicked(uiItem)
        }
    }

    final override fun onDataStateUpdated() {
        refreshSearchButtonVisibility()
    }

    fun fetchCollectionPage(isRefresh: Boolean, feedId: String, skip: Int, take: Int) {
        logger.w(TAG, "fetch collection - skip: $skip; take: $take; lastPage: $lastPage; total: ${collection?.page?.total}")
        // pages already requested or past the total are ignored unless refreshing
        if(skip != 0 && (this.skip == skip || skip > (collection?.page?.total ?: 0)) && !isRefresh) {
            return
        }
        // Refreshes reload items in place, so they leave the cursor and the loading indicator
        // untouched.
        if(!isRefresh) {
            this.skip = skip
            lastPage += 1

            (masterCommListener as MainViewModel?)?.setLoading(true, null)
        }
        // The observer gets append = isRefresh, so it updates skip and lastPage only for paging
        // requests.
        val l = CollectionFetchObserver(
                skip = skip,
                take = take,
                feed = this,
                feedId = feedId,
                append = isRefresh
        )
        val request = CollectionRequest(
                id = feedId,
                limit = take,
                offset = skip,
                cachePolicy = CachePolicy.NETWORK_ONLY
        )
        fetchCollectionUseCase.subscribe(l, request)
    }

    fun resetAndLoad(tagId: String, isRefresh: Boolean) {
        if(!isRefresh) {
            (masterCommListener as MainViewModel?)?.setLoading(true, null)
        }
        // Until onTagFeedFetched sets a new section, non-refresh page requests see a total of 0
        // and are ignored.
        collection = null
        fetchTagFeed(tagId)
    }

    open fun fetchTagFeed(tagId: String?) {
        tagId?.let {
            // A fetch still in flight is flagged cancelled, so its late result can't overwrite the
            // newer one.
            tagFeedObserver?.cancelled?.set(true)
            val o = TagFeedObserver(this, it)
            val request = FetchTagFeedRequest(id = it).also {
                // With no subclass page size, the request's pageSize is left as constructed.
                this.getTagFeedPageSize()?.toInt()?.let { size ->
                    it.pageSize = size
                }
            }
            fetchTagFeedUseCase.subscribe(o, request)
            tagFeedObserver = o
        }
    }

    override fun onCleared() {
        fetchTagFeedUseCase.dispose()
        fetchCollectionUseCase.dispose()
        sessionUseCase.dispose()
        fetchMobileConfigUseCase.dispose()
        super.onCleared()
    }

    open fun refresh() {
        refreshSearchButtonVisibility()
    }

    open fun getSavedFeedId(): String {
        // A missing property or a non-String value yields an empty id.
        return (masterCommListener as MainViewModel?)?.getProperty(startTime, "feed_id") as? String ?: ""
    }

    open fun createTagFeedParams(): FeedClickState {
        return FeedClickState(null, null, false, false, null, false, 0xFA)
    }

    open fun getTagFeedPageSize(): Int? = null

    open fun isSearchFeed(): Boolean {
        // True only for CoursesViewModel instances; refreshSearchButtonVisibility passes the
        // result to sessionState.
        return this as? CoursesViewModel != null
    }

    fun onTagFeedFetched(id: String?, model: EmptyUiState) {
        val feedSection = model.data as FeedSection?
        if (feedSection != null) {
            collection = feedSection
            // A fresh section restarts paging: lastPage becomes 1, and skip and take come from its
            // page info when present.
            lastPage = 1

            feedSection.page?.let {
                skip = it.skip
                take = it.take
            }
        } else {
            hasError.set(true)
        }

        // On success this publishes the section's items; on failure it offers a retry of the same
        // tag fetch.
        showRetryDialog { fetchTagFeed(id) }
        (feedSection?.id ?: feedId).let { tagId ->
            pageInfo.apply {
                d = tagId
                f = "TAG_FEED"
                e = feedSection?.title.orEmpty()
            }
        }
        if (!screenReady) {
            setScreenReady(true)
        }
    }


    /**
     * Takes the adapter position of the last bound item. When the collection has more, it requests
     * the page starting right after that item's indexInCollection. Example: an item at index 9
     * asks for skip 10 with the current take, and repeat calls for it are then dropped by
     * fetchCollectionPage.
     */
    fun onLastItemBound(position: Int) {
        val items = this.collection?.items
        var item: FeedItem? = null
        if (items != null) {
            item = items.getOrNull(position)
        }

        logger.w(TAG, "onLastItemBoundInRecyclerView - position: $position; collectionIndex: ${item?.indexInCollection}")

        if (item != null) {
            val index = item.indexInCollection
            if (index != null) {
                var indexTmp = index.toInt()
                this.collection?.apply {
                    if(hasMore) {
                        indexTmp = indexTmp.inc()
                        fetchCollectionPage(false, lastCollectionId, indexTmp, take)
                    }
                }
            }
        }
    }

    fun onPillSelected(item: FeedSummary) {
        val it = item.id
        feedId = it

        var oldId = ""
        collection?.run {
            // Marks only the chosen tab and remembers the previously marked one for analytics. The
            // header plus an empty placeholder go to uiItems while the new feed loads.
            with(headerItem) {
                relatedFeedsItem.tabs.forEach { item ->

                    if(item.marked) oldId = item.id
                    item.marked = item.id == it
                }
                val items = listOf(this, EmptyFeedItem(visible = true))
                uiItems.k(items)
            }
        }
        // Loads as a refresh, so no loading indicator is turned on here.
        resetAndLoad(it, true)

        val data = ConcurrentHashMap<String, String?>().apply {
            put("previous_pill_id", oldId)
            put("next_pill_id", it)
        }
        AnalyticsHelper.sendEvent(analytics, AnalyticsEvent.FEED_PILL_SELECTED, data)
    }

    /**
     * Last step of every fetch result. With an error pending, it shows a dialog whose retry runs
     * retryListener; otherwise it passes the current collection items to uiItems. The loading
     * indicator is turned off either way.
     */
    fun showRetryDialog(retryListener: () -> Unit){
        if (hasError.get()) {
            val error = ErrorDialogData(
                stringResources.getFormattedString(R.string.error),
                stringResources.getFormattedString(R.string.unknown_error),
                false,
                stringResources.getFormattedString(R.string.cancel), NoOpAction.EMPTY,
                stringResources.getFormattedString(R.string.retry), { retryListener() }
            )
            // Cleared before showing, so the next successful result isn't treated as an error.
            hasError.set(false)
            (masterCommListener as MainViewModel?)?.showDialog(error)
        } else {
            uiItems.k(this.collection?.items)
        }
        (masterCommListener as MainViewModel?)?.setLoading(false, null)
    }

    fun refreshSearchButtonVisibility() {
        if(feedId.isEmpty()){
            val feedId = getSavedFeedId()
            this.feedId = feedId
        }
        collection?.also {oldFeed ->
            selectedItem?.let { selected ->
                if(oldFeed.pinned) {
                    resetAndLoad(feedId, true)
                } else {
                    val take = 1
                    val index = selected.indexInCollection
                    index?.toInt()?.let { newSkip ->

                        fetchCollectionPage(true, collection?.lastCollectionId ?: "", newSkip, take)
                        // Cleared only when the item had an index; an item without one stays
                        // selected.
                        selectedItem = null
                    }
                }
            }
        }?: run {
            // Reached only when collection is null; it reloads with the loading indicator unless a
            // page cursor and page count are both already set.
            if(skip == 0 || lastPage == 0) {
                resetAndLoad(feedId, false)
            }
        }

        fetchMobileConfigUseCase(MobileConfigObserver(this, 3), null)
        logger.w(TAG, "refreshSearchButtonVisibility - isVisible: ${isSearchFeed()}")
        sessionState.k(isSearchFeed())
    }

}
