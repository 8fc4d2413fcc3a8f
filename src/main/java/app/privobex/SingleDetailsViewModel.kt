/*
 * Loads one single for the details screens and keeps track of the request in flight. loadSingle
 * shows loading on the main view model and flags the listener of any earlier request. It then
 * starts a cache-first fetch with a new listener and keeps that listener for the next call.
 * onCleared disposes the fetch use case before the base class clears.
 */
package app.privobex

import com.daltetia.android.domain.usecase.common.MCSingle
import download.MediaDownloadManager2
import app.deeplink.DataObserver as Listener
import app.home.MainViewModel
import app.collection.viewmodel.BaseDetailViewModel
import app.cache.CachePolicy
import app.dispatch.FetchSingleUseCase
import app.talrezo.IsMediaDownloadedUseCase
import app.favourites.SetFavouriteUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.wrap.StringResources
import app.coroutine3.DataStateValueUseCase
import offline.AddItemToOfflineUseCase
import usecase.session.FetchNextSessionUseCase
import app.network.NetworkConnectivityManager
import app.features.FeatureFlags
import logging.Logger2
import ui.Analytics2
import app.mapper.UiModelMapperFactory
import app.query.CachedQueryRequest
import app.usecase.subscribe as execute
import java.util.concurrent.atomic.AtomicBoolean

class SingleDetailsViewModel(
    logger: Logger2,
    analytics: Analytics2,
    private val fetchSingleUseCase: FetchSingleUseCase,
    addItemToOfflineUseCaseCF: AddItemToOfflineUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
    isMediaAvailableOfflineUseCaseCF: IsMediaDownloadedUseCase,
    mediaDownloadManager: MediaDownloadManager2,
    networkConnectivityManager: NetworkConnectivityManager,
    featureFlags: FeatureFlags
) : BaseDetailViewModel(logger, analytics, setFavouriteUseCase, uiModelMapperFactory, fetchNextSessionUseCase, stringResources, dataStateFlowUseCase, setBundleFavouriteUseCaseCF, isMediaAvailableOfflineUseCaseCF, mediaDownloadManager, addItemToOfflineUseCaseCF, networkConnectivityManager, featureFlags) {

    private var loadingJob: Listener? = null
    /**
     * getCurrentItem returns this, and it stays null until something assigns it.
     */
    var singleItem: MCSingle? = null

    override fun getCurrentItem(): Any? = singleItem

    override fun onCleared() {
        fetchSingleUseCase.dispose()
        super.onCleared()
    }

    override fun loadSingle(criteria: String) {
        (masterCommListener as MainViewModel?)?.showLoading(true, null)
        // Flag the previous request's listener before starting a new one
        loadingJob?.run {
            (when (caseId) {
                // On the first call loadingJob is null, so nothing is flagged. On later calls the
                // earlier listener's AtomicBoolean is set to true, and a null target is skipped by
                // the safe call.
                11 -> target as AtomicBoolean?
                else -> target as AtomicBoolean?
            })?.set(true)
        }
        val listener = Listener(this)
        fetchSingleUseCase.execute(listener, CachedQueryRequest(criteria, CachePolicy.CACHE_FIRST))
        // Stored only after execute has started the fetch, so the next call to loadSingle flags
        // this listener.
        loadingJob = listener
    }
}
