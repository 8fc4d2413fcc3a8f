/*
 * Drives a bundle screen. setupComponents reads bundle_id, collection_id and play_requested from
 * the main view model, then fetchBundle turns on loading and runs the fetch use case in
 * viewModelScope; resolveWith stores bundle and upgradeDetails and posts the bundle. Item clicks
 * lead to playback, a course session or the upsell, depending on the item's type and lock state,
 * and each click sends analytics. An unlocked intro video click sets reload, so the next
 * startViewTracking fetches again, and a data state update does the same. Calls made through
 * masterCommListener cast to MainViewModel do nothing when it is null.
 */
package app.bundle

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import androidx.lifecycle.viewModelScope
import ui.Analytics2 as Analytics
import ui.AnalyticsEvent
import app.bundle.fetch.FetchBundleUseCase
import app.items2.BundleMapperParams
import app.model.ItemPayload
import state.ErrorState
import app.model2.BundleHeaderItem
import app.model2.BundleIntroVideoItem
import app.model2.BundleSingleItem
import app.model2.UpgradeDetails as MCUpgradeDetails
import app.model2.CourseInfo
import app.activity.ContentCollection
import app.collection.viewmodel.OfflineItemViewModel
import app.course.items.CourseSessionItem
import app.course.items.SessionState
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.features.FeatureFlags
import app.base.SingleLiveEvent
import logging.Logger2 as Logger
import usecase.session.FetchNextSessionUseCase
import download.MediaDownloadManager2 as MediaDownloadManager
import app.home.MainViewModel
import app.parcel.PageVersion
import offline.AddItemToOfflineUseCase
import app.talrezo.IsMediaDownloadedUseCase
import app.parcel.AnalyticsScreen as EntryPoint
import app.parcel.ScreenType
import app.parcel.ParcelableProgram as UpsellContent
import app.redeem.RedeemBundleUseCase
import app.session.ReferringPageInfo
import app.plan.SessionUseCase
import app.feed.FeedItem
import app.mapper.UiModelMapperFactory
import app.upsell.subscriptionRequiredContent
import app.fragment.FragmentUtils
import app.wrap.StringResources
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

class BundleViewModel(
    logger: Logger,
    analytics: Analytics,
    private val fetchBundleUseCase: FetchBundleUseCase,
    private val redeemBundleUseCase: RedeemBundleUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    private val stringResources: StringResources,
    private val sessionUseCase: SessionUseCase,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
    isMediaAvailableOfflineUseCaseCF: IsMediaDownloadedUseCase,
    mediaDownloadManager: MediaDownloadManager,
    addItemToOfflineUseCaseCF: AddItemToOfflineUseCase,
    featureFlags: FeatureFlags
) : OfflineItemViewModel(
    logger,
    analytics,
    setFavouriteUseCase,
    uiModelMapperFactory,
    fetchNextSessionUseCase,
    stringResources,
    dataStateFlowUseCase,
    setBundleFavouriteUseCaseCF,
    isMediaAvailableOfflineUseCaseCF,
    mediaDownloadManager,
    addItemToOfflineUseCaseCF,
    featureFlags
) {
    /**
     * Log tag used here and by BundleResultObserver's kind 0 branch.
     */
    companion object { const val TAG = "BundleViewModel" }


    /**
     * resolveWith hands each non-null fetched bundle to this holder.
     */
    val bundleLiveData = o0<MCBundle>()
    val disposables = SingleLiveEvent<Unit>()

    /**
     * Written by resolveWith and returned by getCurrentItem.
     */
    var bundle: MCBundle? = null
    var pageIndex = 0
    /**
     * Mapped screen model. Its attributes give per-course info to onItemClicked, its entries are
     * the offline items, and its upgrade is the default upsell target in showUpsell.
     */
    var upgradeDetails: MCUpgradeDetails? = null

    /**
     * Filled in setupComponents and reused by every later fetch and by the upsell's referring page
     * info.
     */
    var bundleId: String = ""
    private var collectionId: String = ""
    /**
     * Set after an unlocked intro video starts playing; consumed by startViewTracking.
     */
    private var reload = false

    override fun startViewTracking() {
        super.startViewTracking()

        // The flag is reset before fetching, so one click leads to at most one re-fetch.
        if (reload) {
            reload = false
            fetchBundle(bundleId)
        }
    }

    /**
     * trackSelection and playNext cast field a to ScreenType, so they depend on this value being
     * set.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.apply {
            a = ScreenType.BUNDLE
        }
    }

    override fun setupComponents() {
        super.setupComponents()

        var playRequested = false
        (masterCommListener as MainViewModel?)?.let {
            // The as? casts fall back when a property is missing or has the wrong type; for
            // example, play_requested stored as the String "true" gives null and then false.
            bundleId = it.getProperty(startTime, "bundle_id") as? String ?: ""
            collectionId = it.getProperty(startTime, "collection_id") as? String ?: ""
            playRequested = it.getProperty(startTime, "play_requested") as? Boolean ?: false
        }

        // showUpsell later casts this field back to String for ReferringPageInfo.
        pageInfo.d = bundleId
        pageInfo.f = "BUNDLE"

        // pendingItem defaults to false here, so resolveWith clears any held item; play makes it
        // call playNext after the fetch.
        fetchBundle(bundleId, play = playRequested)
    }

    override fun onItemClicked(uiItem: FeedItem) {
        logger.log(TAG, "uiItem clicked - type: ${uiItem.itemType}; id: ${uiItem.id}")

        when(uiItem) {
            is CourseSessionItem -> {
                // Course info is looked up by the session's course id. If none exists, a bare
                // ContentCollection is built that carries only the bundle-level upgrade target.
                val collection = (upgradeDetails?.attributes?.get(uiItem.courseMetadata.id) as CourseInfo?)?.courseMetadata
                    ?: ContentCollection(upgradeTo = upgradeDetails?.upgrade)

                when (uiItem.state) {
                    SessionState.LOCKED -> {
                        // When the collection's upgradeTo is null, showUpsell falls back to
                        // upgradeDetails.upgrade.
                        showUpsell(subscriptionRequiredContent(stringResources), collection.upgradeTo)
                    }
                    else -> {
                        (masterCommListener as MainViewModel?)?.openCourseSession(uiItem.id, collection, (upgradeDetails?.attributes?.get(uiItem.courseMetadata.id) as CourseInfo?)?.teachersAvatars ?: emptyList<String?>())
                    }
                }

                // Tracked for both locked and unlocked sessions.
                trackCourseSessionSelected(uiItem.id, uiItem.title, collection.collectionMetadata)
            }
            is BundleSingleItem -> {
                (masterCommListener as MainViewModel?)?.handlePlayback(uiItem.playback, null)

                trackSelection(uiItem.id, uiItem.title, uiItem.collectionMetadata, uiItem.type)
            }
            is BundleIntroVideoItem -> {
                val item = uiItem.feedItem

                when {
                    item.isLocked -> {
                        // With a null upgradeTo, the upsell takes its target from
                        // upgradeDetails.upgrade.
                        showUpsell(subscriptionRequiredContent(stringResources), null)
                    }
                    else -> {
                        (masterCommListener as MainViewModel?)?.handlePlayback(uiItem.playback, null)

                        // Set only when playback started, so a locked video never triggers a
                        // reload.
                        reload = true
                    }
                }

                trackSelection(item.id, item.title, item.collectionMetadata, item.type)
            }
            else -> super.onItemClicked(uiItem)
        }
    }

    override fun onDataStateUpdated() {
        // Fetches again with pendingItem and play both false.
        fetchBundle(bundleId)
    }

    override fun getCurrentItem(): Any? {
        return bundle
    }

    override fun getOfflineItems(): List<Any?>? {
        return upgradeDetails?.entries
    }

    /**
     * With a null item or a null feedItem, the first BundleHeaderItem found in items is used. If
     * upgradeDetails is null, nothing happens at all, and no tap is tracked either.
     */
    fun playNext(item: BundleHeaderItem?) {
        upgradeDetails?.apply {
            val feedItem = if (item?.feedItem == null) {
                items.filterIsInstance<BundleHeaderItem>().firstOrNull()?.feedItem
            } else item.feedItem

            feedItem?.let {
                // The chosen item goes back through onItemClicked, so the same lock, upsell and
                // tracking rules apply.
                onItemClicked(it)
            }

            val entryPoint = EntryPoint.OB_LOGIN

            // The tap is tracked even when no feed item was found; button text is "" for a null
            // item, as when resolveWith calls this method.
            analytics.trackButtonTapped((pageInfo.a as ScreenType).pageId, (pageInfo.g as PageVersion?)?.version, item?.buttonText ?: "", "bundle.button.playNext")
        }
    }

    fun showUpsell(message: UpsellContent, upgradeTo: MCUpgradeTo?) {
        (masterCommListener as MainViewModel?)?.run {
            // An explicit upgradeTo takes precedence over the bundle-level upgrade target.
            FragmentUtils.showUpgrade(
                this,
                referringPageInfo = ReferringPageInfo(
                    pageInfo.d as String,
                    "BUNDLE",
                    bundleId,
                    collectionId
                ),
                upgradeInfo = message,
                upgradeTo = upgradeTo ?: upgradeDetails?.upgrade
            )
        }
    }

    override fun onCleared() {
        // Disposes the use cases this class holds before the base class clean-up runs.
        redeemBundleUseCase.dispose()
        sessionUseCase.dispose()
        super.onCleared()
    }

    override fun isViewStarted(): Boolean {
        return viewStarted
    }

    /**
     * The id, type and title may be null and are stored as null entries; page name and id come
     * from the ScreenType set in populatePageInfo.
     */
    fun trackSelection(id: String?, title: String?, metadata: CollectionMetadata, type: String?) {
        val eventMap = HashMap<String, Any?>().apply {
            put("single_id", id)
            put("single_type", type)
            put("single_title", title)
            put("collection_id", metadata.id)
            put("collection_title", metadata.title)
            put("collection_index", metadata.index)
            put("item_index", metadata.itemIndex)
            put("page_name", (pageInfo.a as ScreenType).pageName)
            put("page_id", (pageInfo.a as ScreenType).pageId)
            // page_version is omitted, not stored as null, when pageInfo.g is null.
            (pageInfo.g as PageVersion?)?.let {
                put("page_version", it.version)
            }
        }

        analytics.trackEvent(AnalyticsEvent.SINGLE_SELECTED, eventMap)
    }

    /**
     * Loading is switched on before the launch and cleared by resolveWith. Overlapping calls run
     * as separate coroutines, so the last one to finish writes the state.
     */
    fun fetchBundle(id: String, pendingItem: Boolean = false, play: Boolean = false) {
        (masterCommListener as MainViewModel?)?.setLoading(true, null)

        viewModelScope.launch {
            fetchBundleUseCase.resolveWith(id, play, pendingItem)
        }
    }

    /**
     * [fetchBundle]'s fetch, read as the challenge screen reads its bundle (BundleResultObserver
     * kind 1): the bundle and its screen model are kept and posted, or the error shown; loading is
     * cleared either way. [play] then plays the header's next item ([playNext]); a click held for
     * after the fetch is kept only when [pendingItem] says so (the base replays it on its next
     * setupComponents).
     */
    private suspend fun FetchBundleUseCase.resolveWith(id: String, play: Boolean, pendingItem: Boolean) {
        // Suspends until the use case returns; the launching coroutine is cancelled along with
        // viewModelScope.
        val result = execute(id)
        // bundle is null when the result has no success payload.
        bundle = (result.success as ItemPayload?)?.payload as MCBundle?
        upgradeDetails = uiModelMapperFactory.create(BundleMapperParams(collectionId, isOfflinePlaybackEnabled()), MCUpgradeDetails::class.java)
            .fromDomain(result).data as MCUpgradeDetails?
        if (!pendingItem) setPendingItem(null)
        // With no bundle, the error is shown using the result's error message, which may be null.
        bundle?.let { bundleLiveData.k(it) } ?: (masterCommListener as MainViewModel?)?.showError(ErrorState(result.error?.message))
        pageInfo.e = bundle?.title ?: ""
        // The screen is marked ready even when the fetch failed.
        setScreenReady(true)
        (masterCommListener as MainViewModel?)?.setLoading(false, null)
        // playNext runs after loading is cleared and receives a null item, so it picks the first
        // header item.
        if (play) playNext(null)
    }
}
