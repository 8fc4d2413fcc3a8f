/*
 * Loads one collection for the see-all screen. setupComponents reads the collection id and title
 * from the MainViewModel master listener, publishes the title, and marks the screen ready and
 * loading. It then subscribes fetchCollection with a CollectionRequest, and a UseCaseSubscriber
 * handles the result. onDataStateUpdated repeats the whole setup, and onCleared disposes the use
 * case.
 */
package app.collection.seeall

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import app.mapper.UiModelMapperFactory
import app.collection.viewmodel.CollectionItemClickViewModel
import app.collection2.CollectionRequest
import app.collection2.FetchCollectionUseCase
import app.coroutine.state.UseCaseSubscriber
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.home.MainViewModel
import app.parcel.ScreenType
import app.usecase.UseCase
import app.wrap.StringResources
import logging.Logger2
import ui.Analytics2
import usecase.session.FetchNextSessionUseCase
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("ComplexEnum")
class SeeAllViewModel(
    logger: Logger2,
    analytics: Analytics2,
    fetchCollectionUseCase: FetchCollectionUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase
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

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.COLLECTION_LIST
    }

    val itemsLiveData = MutableLiveData<List<*>>()
    val titleLiveData = MutableLiveData<String>()
    val fetchCollection: FetchCollectionUseCase
    /**
     * A copy-on-write list, so it can be iterated while other threads add to it; it is cleared at
     * the start of each setup.
     */
    val pendingRequests: CopyOnWriteArrayList<*>

    init {
        this.fetchCollection = fetchCollectionUseCase
        pendingRequests = CopyOnWriteArrayList<Any?>()
    }

    override fun setupComponents() {
        var collectionId: String? = null
        val masterCommListener = masterCommListener
        var collectionIdObj: Any? = null
        if (masterCommListener != null) {
            // The cast throws if the master listener is not a MainViewModel; with no listener the
            // id stays null.
            collectionIdObj = (masterCommListener as MainViewModel).getProperty(startTime, "collection_id")
        }
        val casted = collectionIdObj as? String
        // A missing or non-String value falls back to an empty string, and the request below is
        // still made with it.
        collectionId = casted ?: ""
        var collectionTitle = ""
        val masterCommListener2 = this.masterCommListener
        var collectionTitleObj: Any? = null
        if (masterCommListener2 != null) {
            collectionTitleObj = (masterCommListener2 as MainViewModel).getProperty(startTime, "collection_title")
        }
        collectionTitle = collectionTitleObj as? String ?: ""
        // The title is published before the fetch starts, so the header can show while items load.
        titleLiveData.value = collectionTitle
        pageInfo.d = collectionId
        pageInfo.e = collectionTitle
        // The screen is marked ready and loading is switched on before the request, so the loading
        // state covers the fetch.
        setScreenReady(true)
        val masterCommListener3 = this.masterCommListener
        if (masterCommListener3 != null) {
            (masterCommListener3 as MainViewModel).setLoading(true, null)
        }
        // Cleared on every setup, so a rerun from onDataStateUpdated starts with no leftover requests.
        pendingRequests.clear()
        val callback = UseCaseSubscriber(this, 12)
        val request = CollectionRequest(collectionId)
        // The collection id from above is the only input to the fetch.
        UseCase.subscribe(fetchCollection, callback, request)
    }

    override fun onDataStateUpdated() {
        // A data state change reloads everything, including the title lookup and a fresh
        // subscription.
        setupComponents()
    }

    override fun onCleared() {
        // Disposed before super.onCleared, so a fetch still running stops delivering to a
        // discarded view model.
        fetchCollection.dispose()
        super.onCleared()
    }
}
