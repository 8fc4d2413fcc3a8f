/*
 * Loads one daily item by id through FetchDailyUseCase, builds on BaseDetailViewModel, and reports
 * the loaded item as the current item. Each loadSingle sets the master loading state, marks the
 * flag held by the previous observer, then subscribes a new DataObserver and keeps it for the next
 * call. When a playback arrives unlocked, it records use of the free daily in viewModelScope, and
 * the fetch use case is disposed when the view model is cleared.
 */
package app.privobex

import androidx.lifecycle.viewModelScope
import ui.Analytics2
import app.collection.viewmodel.BaseDetailViewModel
import app.daily.DailyRequest
import app.daily.FetchDailyUseCase
import app.deeplink.DataObserver
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.coroutine3.DataStateValueUseCase
import app.features.FeatureFlags
import app.home.MainViewModel
import logging.Logger2
import app.model3.Playback
import app.network.NetworkConnectivityManager
import app.talrezo.IsMediaDownloadedUseCase as IsMediaAvailableOfflineUseCase
import app.mapper.UiModelMapperFactory
import app.usecase.UseCase
import app.usecase.free.UseFreeDailyUseCase
import app.wrap.StringResources
import com.daltetia.android.domain.usecase.common.MCDaily
import download.MediaDownloadManager2
import kotlinx.coroutines.launch
import offline.AddItemToOfflineUseCase
import java.util.concurrent.atomic.AtomicBoolean
import usecase.session.FetchNextSessionUseCase

class MomentDetailsViewModel(
    logger: Logger2,
    analytics: Analytics2,
    private val fetchDailyUseCase: FetchDailyUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    private val useFreeDailyUseCase: UseFreeDailyUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
    isMediaAvailableOfflineUseCaseCF: IsMediaAvailableOfflineUseCase,
    mediaDownloadManager: MediaDownloadManager2,
    addItemToOfflineUseCaseCF: AddItemToOfflineUseCase,
    networkConnectivityManager: NetworkConnectivityManager,
    featureFlags: FeatureFlags
) : BaseDetailViewModel(
    logger, analytics, setFavouriteUseCase, uiModelMapperFactory, fetchNextSessionUseCase,
    stringResources, dataStateFlowUseCase, setBundleFavouriteUseCaseCF, isMediaAvailableOfflineUseCaseCF,
    mediaDownloadManager, addItemToOfflineUseCaseCF, networkConnectivityManager, featureFlags
) {
    /**
     * Observer from the latest loadSingle call; stays null until the first load.
     */
    var dailySubscription: DataObserver? = null
    /**
     * Returned by getCurrentItem and null until something assigns it.
     */
    var daily: MCDaily? = null
    override fun getCurrentItem(): Any? = daily

    override fun onCleared() {
        // The fetch use case is disposed before the base class clears its own state.
        fetchDailyUseCase.dispose()
        super.onCleared()
    }

    /**
     * A null master listener skips the loading call, while a listener that is not a MainViewModel
     * throws ClassCastException.
     */
    override fun loadSingle(dailyId: String) {
        (masterCommListener as MainViewModel?)?.setLoading(true, null)
        // Flag the previous subscription before replacing it
        dailySubscription?.let {
            // Case 11 and every other caseId read target the same way; a target that is not an
            // AtomicBoolean throws, and a null target skips the set.
            val flag = when (it.caseId) {
                11 -> it.target as AtomicBoolean?
                else -> it.target as AtomicBoolean?
            }
            // The old observer is marked before the new request starts, so two loads in a row
            // leave only the newest observer unmarked.
            flag?.set(true)
        }

        val dailyObserver = DataObserver(this)
        UseCase.subscribe(fetchDailyUseCase, dailyObserver, DailyRequest(dailyId))

        // Stored only after subscribing, so the next loadSingle marks this observer.
        dailySubscription = dailyObserver
    }

    override fun onPlaybackReady(playback: Playback) {
        // Locked playbacks skip the call; the launched job ends if viewModelScope is cancelled
        // when the view model is cleared.
        if (!playback.locked) {
            viewModelScope.launch { useFreeDailyUseCase.execute(playback.singleId) }
        }
    }
}
