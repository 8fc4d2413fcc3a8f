/*
 * Loads one playlist bundle by id, maps it to a PlaylistHeader and publishes it through
 * bundleLiveData for the fragment. The raw bundle and its playbacks go to the offline-aware base
 * class. setupComponents reads the ids and play request from the navigator, then calls loadBundle;
 * onDataStateUpdated reloads the same id without the loading indicator. Each load fetches, maps,
 * stores the header and playbacks, ends loading and, if asked, pushes the playback collection.
 */
package app.playlist

import app.navigation.Navigator
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bundle.fetch.FetchBundleUseCase
import app.favourites.SetFavouriteUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.talrezo.IsMediaDownloadedUseCase
import offline.AddItemToOfflineUseCase
import app.collection.viewmodel.OfflineItemViewModel
import app.feed.FeedItem
import app.model3.Collection2
import app.model3.Playback as MCData2
import app.parcel.ScreenType
import logging.Logger2
import ui.Analytics2
import app.features.FeatureFlags
import download.MediaDownloadManager2
import usecase.session.FetchNextSessionUseCase
import app.coroutine3.DataStateValueUseCase
import app.mapper.UiModelMapperFactory
import app.wrap.StringResources
import app.playlist2.PlaylistHeader
import app.playlist2.PlaylistItem
import app.playlist2.PlaylistEntryItem
import app.items2.BundleMapperParams
import app.items2.BaseCollectionItem
import horizontal.HorizontalFeedTypes
import app.model.ItemPayload
import com.daltetia.android.domain.usecase.common.MCBundle
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PlaylistViewModel(
        logger: Logger2,
        analytics: Analytics2,
        private val fetchBundleUseCase: FetchBundleUseCase,
        uiModelMapperFactory: UiModelMapperFactory,
        fetchNextSessionUseCase: FetchNextSessionUseCase,
        stringResources: StringResources,
        dataStateFlowUseCase: DataStateValueUseCase,
        setFavouriteUseCase: SetFavouriteUseCase,
        setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
        isMediaAvailableOfflineUseCaseCF: IsMediaDownloadedUseCase,
        mediaDownloadManager: MediaDownloadManager2,
        addItemToOfflineUseCaseCF: AddItemToOfflineUseCase,
        featureFlags: FeatureFlags
) : OfflineItemViewModel(logger, analytics, setFavouriteUseCase, uiModelMapperFactory, fetchNextSessionUseCase, stringResources, dataStateFlowUseCase, setBundleFavouriteUseCaseCF, isMediaAvailableOfflineUseCaseCF, mediaDownloadManager, addItemToOfflineUseCaseCF, featureFlags) {
    companion object { const val TAG = "PlaylistViewModel" }
    /**
     * Last mapped header; stays null until a load yields one, and is read for the toolbar title
     * and by pushToView.
     */
    var bundle: PlaylistHeader? = null
    /**
     * Only replaced when a load yields a header, so a failed reload keeps the previous list.
     */
    private var items: List<MCData2>? = null
    var position: Int = 0
		private var mcBundle: MCBundle? = null
    private val mutableBundle = MutableLiveData<PlaylistHeader>()
    val bundleLiveData: LiveData<PlaylistHeader> = mutableBundle
    private var bundleId: String = ""
    private var collectionId = ""

    /**
     * When cachePersisted is true the loading indicator is not shown; it is hidden at the end of
     * every load. Each call starts a new coroutine, so overlapping loads all write the same
     * fields.
     */
    fun loadBundle(id: String, cachePersisted: Boolean = false, bundlePlayRequested: Boolean = false) {
        if (!cachePersisted) (masterCommListener as Navigator?)?.setLoading(true, null)
        viewModelScope.launch { fetchBundleCoroutine(id, bundlePlayRequested) }
    }

    private suspend fun fetchBundleCoroutine(id: String?, bundlePlayRequested: Boolean) {
        val fetchedBundle = fetchBundleUseCase.execute(id ?: "")
        logger.log(TAG, "onNext: bundle data fetched - result: $fetchedBundle")
        mcBundle = (fetchedBundle.success as ItemPayload?)?.payload as MCBundle?
        val bundlePlaylistHeaderMapper = uiModelMapperFactory.create((BundleMapperParams(collectionId, isOfflinePlaybackEnabled())), PlaylistHeader::class.java)
        val bundleModel = bundlePlaylistHeaderMapper.fromDomain(fetchedBundle)
        bundle = bundleModel.data as PlaylistHeader?

        bundle?.let {
            // Only a non-null header is posted, so observers never see null; setting value
            // directly relies on viewModelScope running on the main thread.
            mutableBundle.value = it
            items = it.playbacks()
        } ?: run {
            (masterCommListener as Navigator?)?.showError()
        }

        pageInfo.e = bundle?.title ?: ""
        // The screen is marked ready and loading ends even when the bundle failed to map.
        setScreenReady(true)
        (masterCommListener as Navigator?)?.setLoading(false, null)

        // Playback is pushed once per request; reloads from onDataStateUpdated pass false.
        if (bundlePlayRequested) {
            pushToView(null)
        }
    }

	override fun populatePageInfo(screen: u3_2) {
		screen.a = ScreenType.PLAYLIST
	}

	override fun setupComponents() {
		super.setupComponents()
		var playRequested: Boolean? = false
		(masterCommListener as Navigator?)?.run {
			// Missing or mistyped values fall back to empty strings and false, so a play_requested
			// stored as the string "true" still counts as false.
			bundleId = getProperty(startTime, "bundle_id") as? String ?: ""
            collectionId = getProperty(startTime, "collection_id") as? String ?: ""
            playRequested = getProperty(startTime, "play_requested") as? Boolean ?: (false)
        }

        pageInfo.d = bundleId
        pageInfo.f = "BUNDLE"
        // Runs after the properties are read, since the header mapper built during the load reads
        // collectionId.
        loadBundle(bundleId, false, playRequested ?: false)
    }

    override fun onDataStateUpdated() {
        loadBundle(bundleId, true)
    }

		override fun getCurrentItem(): Any? = mcBundle
		override fun getOfflineItems(): List<MCData2>? = items

    /**
     * Does nothing without a header; otherwise wraps its cover image, title, author and id, plus
     * the playbacks (empty when none), into a Collection2 for the navigator.
     */
    fun pushToView(feedItem: FeedItem?) {
        bundle?.let {
            val collection = Collection2(0, it.coverImage, it.title, it.author, it.id, items ?: emptyList())
            (masterCommListener as Navigator?)?.push2(collection)
        }
    }
}

/**
 * The playbacks of the playlist's cards, those of its scrolling rows included, in their order; a
 * card without one (an article, a teacher) is left out.
 */
fun PlaylistHeader.playbacks(): List<MCData2> =
    items.flatMap { row -> (row as? HorizontalFeedTypes)?.items ?: listOf(row) }.filterIsInstance<BaseCollectionItem>().mapNotNull { card -> card.getState() }
