/*
 * Base for single-item detail screens. setupComponents reads the single, collection and bundle ids
 * from the host MainViewModel, keyed by startTime, then starts a 600 ms gate and calls the
 * subclass's loadSingle. handleLoadResult fills uiItems, header, playback and variant from the
 * result and pushes them to the state holders. loadingState receives true only after both the gate
 * has elapsed and a FRESH or OFFLINE_CACHE result has arrived. refreshConnection and data-state
 * updates clear the state and rerun setup.
 */
package app.collection.viewmodel

import ui.Analytics2 as Analytics
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.o0
import app.talrezo.IsMediaDownloadedUseCase
import app.base.SingleLiveEvent
import com.bumptech.glide.d_2
import app.items2.ContentType
import storage.DetailContract
import app.coroutine3.DataStateValueUseCase
import download.MediaDownloadManager2 as MediaDownloadManager
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.state.EmptyUiState
import app.feed.FeedItem
import state.ErrorState
import app.features.FeatureFlags
import app.home.MainViewModel
import home.StopPlaybackCoroutine
import logging.Logger2 as Logger
import app.mapper.UiModelMapperFactory
import app.model3.Playback
import app.parcel.ScreenType
import app.network.NetworkConnectivityManager
import usecase.session.FetchNextSessionUseCase
import offline.AddItemToOfflineUseCase
import app.session.ReferringPageInfo
import app.sharing.ShareRequestParams
import app.result.LoadSource
import content.model.ShareType
import singledetail.SingleDetailUi
import app.wrap.StringResources
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.timerTask

abstract class BaseDetailViewModel(
    logger: Logger,
    analytics: Analytics,
    setFavouriteUseCase: SetFavouriteUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
    isMediaAvailableOfflineUseCaseCF: IsMediaDownloadedUseCase,
    mediaDownloadManager: MediaDownloadManager,
    addItemToOfflineUseCaseCF: AddItemToOfflineUseCase,
    networkConnectivityManager: NetworkConnectivityManager,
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
), DetailContract {
    companion object { const val TAG = "BaseDetailViewModel" }


    /**
     * Given Pair(true, empty list) at init and on refresh, and Pair(false, uiItems) once data
     * arrives; itemsStateLive refers to this same object.
     */
    val itemsState = o0<Pair<Boolean, List<FeedItem>>>()
    val itemsStateLive: o0<Pair<Boolean, List<FeedItem>>> = itemsState
    val headerState = o0<Any?>()
    val headerStateLive: o0<Any?> = headerState
    val loadingState = o0<Boolean>()
    val loadingStateLive: o0<Boolean> = loadingState
    val stateHolder = SingleLiveEvent<Boolean>()
    val uiItems = CopyOnWriteArrayList<FeedItem>()
    var singleId: String = ""
    var bundleId: String? = null
    var contentType: ContentType = ContentType.UNKNOWN
    var contentId: String? = null
    var collectionId: String = ""
    var collectionTitle: String = ""
    var playback: Playback? = null
    var selectedVariantId: String? = null
    /**
     * Set once the 600 ms gate elapses; together with loaded, it decides when loadingState gets
     * true.
     */
    var pendingRefresh = false
    /**
     * Set only by FRESH or OFFLINE_CACHE results; other sources leave it unchanged.
     */
    var loaded = false
    /**
     * Set by variant selection and by dispatching locked playback. While it is true, stopPlayback
     * keeps the host's pendingPlayback.
     */
    var playbackChanged = false
    /**
     * Holds the newest gate timer, so main-thread callbacks from replaced timers can recognise
     * themselves and do nothing.
     */
    private var gateTimer: Timer? = null

    /** The source the detail's collection names in its load request: the collection's title. */
    val source: String get() = collectionTitle

    /** The bundle the detail was opened from (its load request's key), if any. */
    val referrer: String? get() = bundleId

    /** Whether the user has an active subscription, as the host's session tells (false without a host). */
    val isSubscribed: Boolean get() = (masterCommListener as MainViewModel?)?.sessionUseCase?.hasActiveSubscription() ?: false

    /** Whether the detail shows its upgrade offers: only to a user without a subscription. */
    fun shouldShowAds(): Boolean = !isSubscribed

    init {
        // Seeds the placeholder state before any load has run.
        itemsStateLive.k(Pair(true, emptyList<FeedItem>()))
    }

    final override fun stopPlayback() {
        (masterCommListener as MainViewModel?)?.let {
            val mainViewModel = it
            // Unless a playback change was recorded, the host's pending playback is dropped before
            // stopping.
            if (!playbackChanged) mainViewModel.pendingPlayback = null
            d_2.D0(j1_2.f(mainViewModel), null, null, StopPlaybackCoroutine(mainViewModel, null), 3)
        }
    }

    final override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.SINGLE_DETAIL
    }

    final override fun setupComponents() {
        super.setupComponents()
        // A missing host, a missing key or a non-String value gives "" here; bundleId becomes null
        // in that case instead.
        singleId = (masterCommListener as MainViewModel?)?.getProperty(startTime, "single_id") as? String ?: ""
        collectionId = (masterCommListener as MainViewModel?)?.getProperty(startTime, "collection_id") as? String ?: ""
        collectionTitle = (masterCommListener as MainViewModel?)?.getProperty(startTime, "collection_title") as? String ?: ""
        bundleId = (masterCommListener as MainViewModel?)?.getProperty(startTime, "bundle_id") as? String
        pageInfo.d = singleId
        setScreenReady(true)
        // Both gate flags are reset so that results from the new load alone release loadingState.
        pendingRefresh = false
        loaded = false
        loadingState.k(false)
        // Once the minimum delay has passed, loading may finish as soon as data is loaded
        gateTimer?.cancel()
        // Timer(false) runs on a non-daemon thread; the task cancels its own timer, so the thread
        // ends after this single run.
        val timer = Timer(false)
        gateTimer = timer
        timer.schedule(timerTask {
            timer.cancel()
            // The flag updates run on the main looper rather than on the timer thread.
            Handler(Looper.getMainLooper()).post {
                // If setupComponents has run again in the meantime, gateTimer points at a newer
                // timer and this callback is skipped. The cancel above may not stop a task that
                // has already fired.
                if (gateTimer !== timer) return@post
                pendingRefresh = true
                // Data at 300 ms sets loaded, and at 600 ms this line emits true. Data at 900 ms
                // finds pendingRefresh already set, so handleLoadResult emits instead.
                if (loaded) loadingState.k(true)
            }
        }, 600L)
        (masterCommListener as MainViewModel?)?.showLoading(true, null)
        // Called last, so any result lands after the flags were reset.
        loadSingle(singleId)
    }

    final override fun refreshConnection(refreshDelay: Long) {
        super.refreshConnection(refreshDelay)
        // Ids and items are cleared and the placeholder pushed before setupComponents reads the
        // ids again and reloads.
        singleId = ""
        uiItems.clear()
        collectionId = ""
        collectionTitle = ""
        itemsState.k(Pair(true, emptyList<FeedItem>()))
        setupComponents()
    }

    abstract fun loadSingle(id: String)

    final override fun onItemClicked(uiItem: FeedItem) {
        logger.log(TAG, "uiItem clicked - type: ${uiItem.itemType}; id: ${uiItem.id}")
        super.onItemClicked(uiItem)
    }

    final override fun dispatchPlayback(params: ShareRequestParams) {
        // Marking a locked playback keeps the host's pending playback alive through a later
        // stopPlayback.
        if (playback?.locked == true) playbackChanged = true
        super.dispatchPlayback(
            ShareRequestParams(
                // A content type with no share type of its name (a guided single, a sound...) is shared as a single.
                type = ShareType.from(contentType.name).takeIf { it != ShareType.UNKNOWN } ?: ShareType.SINGLE,
                id = params.id,
                isLocked = playback?.locked ?: true,
                collectionMetadata = params.collectionMetadata,
                subscriptionProperties = ReferringPageInfo(
                    pageInfo.d as String,
                    contentType.name,
                    singleId,
                    collectionId
                ),
                variantLabel = params.variantLabel,
                chapterId = params.chapterId,
                lessonId = params.lessonId,
                startFrom = params.startFrom,
                breathBubbleData = params.breathBubbleData,
                upgradeTo = playback?.upgradeTo
            )
        )
    }

    final override fun onDataStateUpdated() {
        // Any data-state change triggers a full reload, with startTime passed as the delay
        // argument.
        refreshConnection(startTime)
    }

    final override fun getOfflineItems(): List<Playback>? {
        // Gives null when nothing is loaded, otherwise a list with exactly one entry.
        return playback?.let { listOf(it) }
    }

    fun selectVariant() {
        val updatedPlayback = playback?.run {
            // A null or empty selectedVariantId picks the first variant; otherwise the variant
            // whose programId matches. If nothing matches, the rebuilt playback gets an empty
            // variant list.
            val variant = if (selectedVariantId.isNullOrEmpty()) {
                variants.firstOrNull()
            } else variants.firstOrNull { variant -> variant.programId == selectedVariantId }
            // Rebuilds the playback with only the chosen variant, copying the other fields across.
            Playback(
                variant?.let { listOf(it) } ?: emptyList(),
                quote,
                isFavourite,
                singleId,
                singleType,
                locked,
                isAlreadyPlayed,
                metadata,
                upgradeTo
            )
        }
        // Nothing happens while no playback is loaded.
        updatedPlayback?.let {
            playbackChanged = true
            (masterCommListener as MainViewModel?)?.handlePlayback(it, null)
            onPlaybackReady(it)
        }
    }

    /**
     * Hook for subclasses, run after the host receives the rebuilt playback; the default does
     * nothing.
     */
    open fun onPlaybackReady(playback: Playback) {}

    fun handleLoadResult(model: EmptyUiState, type: LoadSource) {
        (model.data as SingleDetailUi?)?.let {
            with(uiItems) {
                // uiItems is cleared and refilled in place, and itemsState receives this live list
                // rather than a copy, so later changes to it reach whatever holds the pair.
                clear()
                contentId = it.contentId
                contentType = it.contentType
                headerState.k(it.header)
                playback = it.playback
                selectedVariantId = it.selectedVariantId
                addAll(it.others)
                itemsState.k(Pair(false, this))
                // Results from any other source update the items but never release the loading
                // gate.
                if (type == LoadSource.FRESH || type == LoadSource.OFFLINE_CACHE) {
                    loaded = true
                    if (pendingRefresh) loadingState.k(true)
                }
            }
        } ?: run {
            // Only failed FRESH loads surface an error, and a null error passes null. Whether or
            // not data arrived, the host's loading indicator is turned off afterwards.
            if (type == LoadSource.FRESH) (masterCommListener as MainViewModel?)?.showError(model.error?.let { ErrorState(it.message) })
        }
        (masterCommListener as MainViewModel?)?.showLoading(false, null)
    }
}
