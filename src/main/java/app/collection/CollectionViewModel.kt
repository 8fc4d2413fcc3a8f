/*
 * Loads one collection for display and routes clicks on its items. setupComponents reads the
 * collection id and layout from the MainViewModel's properties and starts the first fetch with a
 * loading indicator. Each fetch result passes through the inherited mapToUiModels with the layout,
 * and the result is posted to items, which the fragment observes. Every onDataStateUpdated repeats
 * the fetch silently with the same id and layout. The fragment also reads title and scrollY to
 * style its toolbar, and the fetch use case is disposed when the view model is cleared.
 */
package app.collection

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.o0
import sections.SectionData
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import app.favourites.SetFavouriteUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.items2.BaseCollectionItem
import app.items2.ContentType
import usecase.session.FetchNextSessionUseCase
import app.wrap.StringResources
import app.coroutine3.DataStateValueUseCase
import app.collection2.FetchCollectionUseCase
import app.collection2.CollectionRequest
import app.collection.viewmodel.CollectionItemClickViewModel
import app.parcel.ScreenType
import app.feed.FeedItem
import app.home.MainViewModel
import ui.Analytics2 as Analytics
import logging.Logger2 as Logger
import app.mapper.UiModelMapperFactory
import app.navigation.CourseNavigation
import content.SeeAllItem
import app.usecase.subscribe
import javax.inject.Inject

@Suppress("SpellCheckingInspection")
internal class CollectionViewModel @Inject constructor(
    logger: Logger,
    analytics: Analytics,
    private val fetchCollectionUseCase: FetchCollectionUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase
) : CollectionItemClickViewModel(logger, analytics, uiModelMapperFactory, fetchNextSessionUseCase, stringResources, dataStateFlowUseCase, setFavouriteUseCase, setBundleFavouriteUseCaseCF) {
    companion object { const val TAG = "CollectionViewModel" }


    /**
     * Empty until setupComponents runs, and it stays empty if the property is missing or is not a
     * String.
     */
    private var collectionId: String = ""
    private var collectionLayout: String? = null

    private val mutableItems = MutableLiveData<List<FeedItem>>()
    /**
     * Read-only view for observers; writes go through mutableItems.postValue, so results can
     * arrive on any thread.
     */
    val items: LiveData<List<FeedItem>> = mutableItems

    /**
     * Shown as the toolbar title once the fragment has scrolled past the status bar.
     */
    var title: String? = ""

    /**
     * Scroll offset that the fragment passes to updateToolbarStyle.
     */
    var scrollY: Int = 0

    /** The fetched collection as one titled section (the data observer posts it). */
    val sections = o0<SectionData>()

    /** Whether the collection's fetch has answered (success or error). */
    var isLoaded = false
        private set

    /**
     * Public way to change isLoaded, whose own setter is private.
     */
    fun setLoaded(loaded: Boolean) { isLoaded = loaded }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.COLLECTION_LIST
    }

    override fun setupComponents() {
        super.setupComponents()

        // The safe cast with the elvis falls back to "" both when the listener is null and when
        // the property is not a String.
        collectionId = (masterCommListener as MainViewModel?)?.getProperty(startTime, "collection_id") as? String ?: ""
        collectionLayout = (masterCommListener as MainViewModel?)?.getProperty(startTime, "collection_layout") as? String
        // Records the collection id on the page info.
        pageInfo.d = collectionId

        // Only this first fetch shows the loading indicator; the refetch in onDataStateUpdated loads
        // without it.
        fetchCollection(collectionId, MCCollectionLayout.from(collectionLayout), true)
    }

    override fun onItemClicked(uiItem: FeedItem) {
        logger.log(TAG, "uiItem clicked - view type: ${uiItem.getViewType()}; id: ${uiItem.getId()}")

        when (uiItem) {
            is SeeAllItem -> {
                // An item with playback opens directly. Otherwise a course opens its details and
                // any other type opens as a collection.
                uiItem.getState()?.let { playback ->
                    openSingleItem(
                        uiItem.getId(),
                        playback,
                        uiItem.type,
                        uiItem.title,
                        uiItem.collectionMetadata
                    )
                } ?: run {
                    val contentType = ContentType.from(uiItem.type)
                    // The name and id of this page's screen type go with the navigation call.
                    val screenType = pageInfo.a as ScreenType
                    // Example: a SeeAllItem with no playback state and a COURSE type opens the
                    // course details, while any other type opens a nested collection carrying its
                    // favourite flag, upgrade target and deeplink.
                    if (contentType == ContentType.COURSE) {
                        (masterCommListener as MainViewModel?)?.let { CourseNavigation.openCourse(
                            it, uiItem.getId(), uiItem.title, uiItem.type,
                            uiItem.collectionMetadata, screenType.name, screenType.id
                        ) }
                    } else {
                        (masterCommListener as MainViewModel?)?.openCollection(
                            uiItem.getId(), uiItem.title,
                            uiItem.type, uiItem.collectionMetadata,
                            screenType.name, screenType.id, null,
                            isFavourite = uiItem.selected,
                            upgradeTo = uiItem.upgradeTo,
                            deeplink = uiItem.deeplink
                        )
                    }
                }
            }
            else -> super.onItemClicked(uiItem)
        }
    }

    /**
     * Refreshes the list without the loading indicator, reusing the id and layout stored at setup.
     */
    override fun onDataStateUpdated() {
        fetchCollection(collectionId, MCCollectionLayout.from(collectionLayout))
    }

    /**
     * A null id is sent as an empty string through orEmpty.
     */
    private fun fetchCollection(id: String?, layout: MCCollectionLayout, showLoading: Boolean = false) {
        // The indicator is turned on only when asked, but a successful result always hides it.
        if (showLoading) (masterCommListener as MainViewModel?)?.showLoading(true, null)
        fetchCollectionUseCase.subscribe({ items ->
            (masterCommListener as MainViewModel?)?.showLoading(false, null)
            mapToUiModels(items, layout) {
                mutableItems.postValue(it)
            }
        }, CollectionRequest(id.orEmpty()))
    }

    override fun onCleared() {
        // Disposing before super stops fetch callbacks from posting after the view model is
        // cleared.
        fetchCollectionUseCase.dispose()
        super.onCleared()
    }
}
