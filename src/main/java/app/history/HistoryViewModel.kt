/*
 * Loads the history list and handles clicks for the history screen. Every load goes through
 * loadHistory: it shows or hides loading on the parent view model, clears `items`, then in
 * viewModelScope checks whether the streak card is visible and subscribes a BundleResultObserver
 * to FetchHistoryUseCase. The fragment observes `state` and stores its scroll offset in
 * `pageIndex`.
 */
package app.history

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bundle.BundleResultObserver
import app.collection.viewmodel.CollectionItemClickViewModel
import app.coroutine3.DataStateValueUseCase
import app.deeplink.DeepLinkScreen
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.home.MainViewModel
import app.home3.CurrentStreakVisibleUseCase
import app.feed.FeedItem
import app.items2.UIStreakHeaderItem
import logging.Logger2 as Logger
import app.mapper.UiModelMapperFactory
import app.navigation.Navigator as ForYouCarouselListener
import app.metrics.DailyMetricsRequest
import app.parcel.ScreenType
import app.ui.SnackbarHelper
import app.usecase.UseCase
import usecase.metrics.FetchHistoryUseCase
import app.wrap.StringResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.Analytics2 as Analytics
import usecase.session.FetchNextSessionUseCase

@HiltViewModel
class HistoryViewModel @Inject constructor(
    logger: Logger,
    analytics: Analytics,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
    private val fetchHistoryUseCase: FetchHistoryUseCase,
    private val isCurrentStreakVisibleUseCase: CurrentStreakVisibleUseCase
) : CollectionItemClickViewModel(
    logger,
    analytics,
    uiModelMapperFactory,
    fetchNextSessionUseCase,
    stringResources,
    dataStateFlowUseCase,
    setFavouriteUseCase,
    setBundleFavouriteUseCaseCF
) {
    val mutableState = MutableLiveData<List<FeedItem>>()
    /**
     * Read-only view of the same LiveData object, for observers outside this class.
     */
    val state = mutableState as LiveData<List<FeedItem>>
    /**
     * Emptied at the start of each load, before the fetch coroutine starts.
     */
    val items = ArrayList<FeedItem>()
    val TAG = "HistoryViewModel"
    /**
     * Pixel scroll distance added up by the fragment. Because it is held here, it survives
     * recreation of the fragment's view.
     */
    var pageIndex = 0

    /**
     * Stores ScreenType.HISTORY on the given object and marks the screen ready.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.HISTORY
        setScreenReady(true)
    }

    override fun setupComponents() {
        super.setupComponents()
        // First load uses the default request and shows loading.
        loadHistory(null, true)
    }

    override fun onItemClicked(uiItem: FeedItem) {
        // Streak header items show a snackbar with the profile deep-link pattern, and only when a
        // listener is set; all other items use the base handling.
        if (uiItem is UIStreakHeaderItem){
            (masterCommListener as ForYouCarouselListener?)?.let { SnackbarHelper.showSnackbar(it, DeepLinkScreen.PROFILE.pattern.pattern()) }
        }else{
            super.onItemClicked(uiItem)
        }
    }

    /**
     * Any data-state change reloads the default history with loading shown.
     */
    override fun onDataStateUpdated() {
        loadHistory(null, true)
    }

    /**
     * The listener must be a MainViewModel when it is non-null. A null listener skips the loading
     * call, but the fetch still runs.
     */
    fun loadHistory(request: DailyMetricsRequest?, showLoading: Boolean) {
        (masterCommListener as ForYouCarouselListener?)?.let { (it as MainViewModel).setLoading(showLoading, null) }
        items.clear()
        viewModelScope.launch {
            // Evaluated inside the coroutine, so the visibility check finishes before the observer
            // is built. The launch is cancelled when the view model is cleared.
            val isStreakCardVisible = isCurrentStreakVisibleUseCase(Unit)
            val observer = BundleResultObserver(this@HistoryViewModel, isStreakCardVisible, 2)
            // A null request falls back to DailyMetricsRequest() with its default arguments.
            UseCase.subscribe(fetchHistoryUseCase, observer, request ?: DailyMetricsRequest())
        }
    }
}
