/*
 * Drives a course detail page. When set up, it reads the course id, collection id and collection
 * title from the master `MainViewModel` properties stored under `startTime`, and copies them into
 * `collectionUiModel` and `pageInfo`. It then loads the course in `viewModelScope`, with the
 * master's loading indicator shown before the load and hidden after it. `onDataStateUpdated`
 * repeats that load with the same id. Clicks on course sessions either open the session or, when
 * the session is locked, show upgrade options. `uiModel` is read by the click, start and upgrade
 * paths, and each of them tolerates it being null.
 */
package app.coursedetails

import ui.Analytics2 as Analytics
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import androidx.lifecycle.viewModelScope
import app.activity.ContentCollection
import app.collection.viewmodel.CollectionItemClickViewModel
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import app.course3.FetchCourseUseCase
import app.course.items.CourseSessionItem
import app.course.items.SessionState
import app.course.items.UpgradeOffer
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.feed.FeedItem
import app.fragment.FragmentUtils
import app.home.MainViewModel
import app.parcel.CourseProgram
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.mapper.UiModelMapperFactory
import app.parcel.ScreenType
import app.session.ReferringPageInfo
import app.wrap.StringResources
import usecase.session.FetchNextSessionUseCase

class CourseDetailViewModel(
    logger: Logger, analytics: Analytics,
    val fetchCourseUseCase: FetchCourseUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    private val stringResources: StringResources,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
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
    companion object { const val TAG = "CourseDetailViewModel" }


    val stateLiveData = o0<List<*>?>()

    /**
     * Null until the course is loaded. While it is null, `startCourse` does nothing, sessions open
     * with an empty item list, and the upgrade screen gets a null `upgradeTo`.
     */
    var uiModel: UpgradeOffer? = null

    /**
     * Stays "" until `setupComponents` runs. It is also "" when the master is missing or the
     * property is absent or not a String.
     */
    @JvmField
    var courseId: String = ""

    @JvmField
    var title: String? = null
    @JvmField
    var collectionId: String = ""

    @JvmField
    val collectionUiModel = ContentCollection(upgradeTo = null)

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.COURSE_DETAIL
    }

    override fun setupComponents() {
        super.setupComponents()
        // The safe cast plus the elvis operator turn a null master, a missing key or a non-String
        // value into "", so the id is never null.
        courseId = (masterCommListener as MainViewModel?)?.getProperty(startTime, "course_id") as? String ?: ""
        collectionId = (masterCommListener as MainViewModel?)?.getProperty(startTime, "collection_id") as? String ?: ""
        collectionUiModel.apply {
            id = courseId
            collectionMetadata = CollectionMetadata(
                id = collectionId,
                title = (masterCommListener as MainViewModel?)?.getProperty(startTime, "collection_title") as? String ?: "",
                allowTrackProgress = true
            )
        }
        // `showCourseOptions` later casts `pageInfo.d` to String, so that cast relies on this
        // assignment having run first.
        pageInfo.d = courseId
        pageInfo.f = "COURSE"
        // The id is copied into a local before the coroutine starts, so the load uses the id as it
        // was at launch, even if `courseId` is reassigned later.
        val id = courseId
        (masterCommListener as MainViewModel?)?.showLoading(true, null)
        // Loads the course in the background and hides the loading state afterwards
        viewModelScope.launch {
            loadCourseDetails(id)
            (masterCommListener as MainViewModel?)?.showLoading(false, null)
        }
    }

    override fun onItemClicked(uiItem: FeedItem) {
        logger.log(TAG, "uiItem clicked - type: ${uiItem.itemType}; id: ${uiItem.id}")
        if (uiItem is CourseSessionItem) {
            val state = uiItem.state
            val courseMetaData = uiItem.courseMetadata
            // A locked session never opens; it leads to the upgrade screen. Other states open the
            // session with every loaded item passed along.
            if (state == SessionState.LOCKED) {
                showCourseOptions()
            } else {
                (masterCommListener as MainViewModel?)?.openCourseSession(uiItem.id, courseMetaData, uiModel?.items ?: emptyList<Any?>())
            }
            // Tracking runs for locked and unlocked sessions alike, after the chosen action.
            trackCourseSessionSelected(uiItem.id, uiItem.title, courseMetaData.collectionMetadata)
        } else {
            // Any item that is not a course session is handled by the parent class.
            super.onItemClicked(uiItem)
        }
    }

    override fun onDataStateUpdated() {
        val id = courseId
        (masterCommListener as MainViewModel?)?.showLoading(true, null)
        // Loads the course in the background and hides the loading state afterwards
        viewModelScope.launch {
            loadCourseDetails(id)
            (masterCommListener as MainViewModel?)?.showLoading(false, null)
        }
    }

    /**
     * Starts the course from its first session; a locked first session shows the upgrade options
     * instead. Before the course has loaded there is nothing to start.
     */
    fun startCourse() {
        (uiModel?.items?.firstOrNull { it is CourseSessionItem } as CourseSessionItem?)?.let { onItemClicked(it) }
    }

    /**
     * Does nothing when there is no master. Otherwise it opens the course upgrade flow, with the
     * page, course and collection ids as the referring page.
     */
    fun showCourseOptions() {
        val view = masterCommListener as MainViewModel?
        if (view != null) {
            FragmentUtils.showUpgrade(
                view,
                referringPageInfo = ReferringPageInfo(pageInfo.d as String, "COURSE", courseId, collectionId),
                upgradeInfo = CourseProgram.COURSE,
                upgradeTo = uiModel?.upgradeTo
            )
        }
    }
}
