/*
 * Extends the collection click view model with offline downloads for the current item. Subclasses
 * supply the offline items and the current item. fetchOfflineItems checks the download listener's
 * chapter ids against downloaded media and reports the outcome. toggleOfflineDownload launches
 * setDownloadEnabled and records an analytics tap. observeDownloads registers downloadCallback
 * with the download manager, and onCleared removes it, so registration lasts only as long as the
 * view model.
 */
package app.collection.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics2.*
import app.coroutine3.DataStateValueUseCase
import app.deeplink.DeepLinkScreen
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.talrezo.IsMediaDownloadedUseCase
import app.parcel.AnalyticsScreen
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.wrap.StringResources
import download.MediaDownloadManager2
import app.features.FeatureFlags
import kotlinx.coroutines.launch
import logging.Logger2
import app.mapper.UiModelMapperFactory
import offline.AddItemToOfflineUseCase
import ui.Analytics2
import usecase.session.FetchNextSessionUseCase

abstract class OfflineItemViewModel(
    logger: Logger2,
    analytics: Analytics2,
    setFavouriteUseCase: SetFavouriteUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
    private val isMediaAvailableOfflineUseCaseCF: IsMediaDownloadedUseCase,
    val mediaDownloadManager: MediaDownloadManager2,
    addItemToOfflineUseCaseCF: AddItemToOfflineUseCase,
    private val featureFlags: FeatureFlags,
) : CollectionItemClickViewModel(
    logger,
    analytics,
    uiModelMapperFactory,
    fetchNextSessionUseCase,
    stringResources,
    dataStateFlowUseCase,
    setFavouriteUseCase,
    setBundleFavouriteUseCaseCF,
) {
    companion object { const val TAG = "OfflineItemViewModel" }


    abstract fun getOfflineItems(): List<Any?>?

    protected abstract fun getCurrentItem(): Any?

    var offlineAvailable: Boolean = false
    /**
     * Logs each new value; the log reads the field after assignment, so it shows the value just
     * set.
     */
    var downloadInProgress: Boolean = false
        set(value) {
            field = value
            logger.log(TAG, "isDownloadInProgress set: $downloadInProgress")
        }
    /**
     * Set by observeDownloads and replaced on each call.
     */
    var resultCallback: ((Any?) -> Unit)? = null
    /**
     * Holds a reference to this view model; onCleared unregisters it from the download manager.
     */
    val downloadCallback = OfflineDownloadListener(logger, this)

    override fun onCleared() {
        mediaDownloadManager.setOfflineDownloadListener(null)
        super.onCleared()
    }

    /*
    * @param result is given true if any item has been downloaded.
    * */
    fun fetchOfflineItems(result: (Any?) -> Unit) {
        // When getOfflineItems gives null, the method returns without launching or calling result.
        val urlProviders = getOfflineItems() ?: return

        viewModelScope.launch {
            // Stops at the first downloaded chapter of the items; none gives false.
            offlineAvailable = downloadCallback.getChapterIds().any { isMediaAvailableOfflineUseCaseCF(it) == true }
            // A null answer from the use case counts as not downloaded; result gets the same value
            // stored in offlineAvailable.
            result(offlineAvailable)
        }
    }

    fun isOfflinePlaybackEnabled(): Boolean {
        // Reads the offline_playback flag on each call; nothing is cached.
        return featureFlags.frc.getBoolean("offline_playback")
    }

    fun toggleOfflineDownload(shouldDownload: Boolean) {

        // No coroutine is launched when there is no current item, but the analytics tap below is
        // still tracked.
        getCurrentItem()?.let { item ->
            viewModelScope.launch {
                downloadInProgress = shouldDownload
                setDownloadEnabled(shouldDownload, item)
            }
        }

        if (shouldDownload) {
            trackOfflineEvent(AnalyticsScreen.OFFLINE_ITEM_DOWNLOAD)
        } else {
            trackOfflineEvent(AnalyticsScreen.OFFLINE_ITEM_DELETE)
        }
    }

    fun observeDownloads(result: (Any?) -> Unit) {
        resultCallback = result
        // A later call replaces the stored callback.
        mediaDownloadManager.setOfflineDownloadListener(downloadCallback)
    }

    fun navigateToOfflineLibrary() {
        eventState.post(DeepLinkScreen.OFFLINE_LIBRARY.pattern.pattern())
    }

    fun trackOfflineEvent(screen: AnalyticsScreen) {
        val context = pageInfo
        // Throws ClassCastException when pageInfo.a is not a ScreenType; a null pageInfo.g gives a
        // null page version.
        val screenName = (context.a as ScreenType).pageId
        val pageVersion = (context.g as PageVersion?)?.version
        analytics.trackButtonTapped(
            screenName,
            pageVersion,
            "Offline Playback",
            screen.value,
        )
    }
}
