/*
 * The view model behind OfflineLibraryFragment. Each load shows the loading indicator through
 * masterCommListener, cast to MainViewModel, and runs the offline feed use case. It maps the
 * result to a FeedSection with uiModelMapperFactory and keeps that section in selectedFeed, which
 * the fragment reads for its toolbar title. It then posts the items, or reports an error, and
 * marks the screen ready. Both loads write the same shared state: selectedFeed, pageLiveData and
 * the page info id.
 */
package offline2

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.feed.FeedItem
import app.home.MainViewModel
import kotlinx.coroutines.launch
import logging.Logger2
import app.items2.FeedClickState as MapperParams
import app.mapper.UiModelMapperFactory
import offline.FetchOfflineFeedUseCase
import app.parcel.ScreenType
import app.result.MCResult
import app.feed.FeedSection
import usecase.session.FetchNextSessionUseCase
import ui.Analytics2
import app.collection.viewmodel.CollectionItemClickViewModel
import app.wrap.StringResources

/**
 * Loads the offline feed and publishes its items to pageLiveData. setupComponents and onDataStateUpdated
 * both run the same load.
 */
class OfflineLibraryViewModel(
    logger: Logger2,
    analytics: Analytics2,
    fetchOfflineFeedUseCaseCF : FetchOfflineFeedUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    stringResources: StringResources,
    fetchNextSessionUseCase : FetchNextSessionUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase) :
    CollectionItemClickViewModel(
        logger,
        analytics,
        uiModelMapperFactory,
        fetchNextSessionUseCase,
        stringResources,
        dataStateFlowUseCase,
        setFavouriteUseCase,
        setBundleFavouriteUseCaseCF) {

    /**
     * Null until a load finishes with a mapped FeedSection, and set back to null when a later load
     * maps to no data.
     */
    var selectedFeed : FeedSection? = null

    /**
     * Observed by OfflineLibraryFragment. setValue is allowed here because viewModelScope runs on
     * the main dispatcher.
     */
    val pageLiveData : MutableLiveData<List<FeedItem>> = MutableLiveData()

    var loadCount = 0
    val fetchOfflineFeedUseCase: FetchOfflineFeedUseCase = fetchOfflineFeedUseCaseCF

    /**
     * Gives this screen the OFFLINE_LIBRARY screen type, where FeedController uses FEED.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.OFFLINE_LIBRARY
    }

    /**
     * launch does not wait for the coroutine, so super.setupComponents() runs without waiting for
     * the feed load to finish.
     */
    override fun setupComponents() {

        viewModelScope.launch {
            (masterCommListener as MainViewModel?)?.showLoading(true, null)

            // Throws ClassCastException if the use case returns anything other than an MCResult.
            val result = fetchOfflineFeedUseCase.execute(Unit) as MCResult

            // Uses the same mapper parameters as onDataStateUpdated. Keep both in step so both loads
            // give identical results.
            val feedUiModel = uiModelMapperFactory.create(MapperParams(null, null, false, false, null, true, 127), FeedSection::class.java).fromDomain(result)
            // Overwritten on every load, so selectedFeed always reflects the most recent load to
            // finish.
            selectedFeed = feedUiModel.data as FeedSection?

            if (selectedFeed != null) {
                // Posts the section's items, which may themselves be null, to the fragment's
                // observer.
                pageLiveData.setValue(selectedFeed?.items)
            } else {
                (masterCommListener as MainViewModel?)?.showError(null)
            }

            // With no feed, an empty string is stored in place of an id.
            pageInfo.d = selectedFeed?.id ?: ""

            // Called on the error path as well, so the screen is marked ready whether or not a
            // feed was found.
            setScreenReady(true)

            (masterCommListener as MainViewModel?)?.showLoading(false, null)
       }

        super.setupComponents()
    }

    /**
     * Reruns the full load without calling super. Every call starts its own coroutine, so
     * overlapping calls each write selectedFeed, and the last one to finish wins. The first one to
     * finish also hides the loading indicator while the others are still running.
     */
    override fun onDataStateUpdated() {

        viewModelScope.launch {
            (masterCommListener as MainViewModel?)?.showLoading(true, null)

            val result = fetchOfflineFeedUseCase.execute(Unit) as MCResult

            val feedUiModel = uiModelMapperFactory.create(MapperParams(null, null, false, false, null, true, 127), FeedSection::class.java).fromDomain(result)
            selectedFeed = feedUiModel.data as FeedSection?

            if (selectedFeed != null) {
                pageLiveData.setValue(selectedFeed?.items)
            } else {
                (masterCommListener as MainViewModel?)?.showError(null)
            }

            pageInfo.d = selectedFeed?.id ?: ""

            setScreenReady(true)

            (masterCommListener as MainViewModel?)?.showLoading(false, null)
        }
    }
}
