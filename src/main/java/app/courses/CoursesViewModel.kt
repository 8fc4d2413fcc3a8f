/*
 * Configures the shared feed view model for the courses screen. Every constructor dependency is
 * passed straight to FeedViewModel, and the overrides only adjust what that base class asks for:
 * the screen type stored in the page info, the feed id to load, the tag feed request parameters
 * and the page size. The feed id comes from the master listener only when it is a MainViewModel,
 * so the result depends on which master this model is attached to.
 */
package app.courses

import androidx.appcompat.widget.u3_2
import ui.Analytics2
import app.collection2.FetchCollectionUseCase
import app.collection.viewmodel.FeedViewModel
import app.badges.usecase.FetchMobileConfigUseCase
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase as SetCollectionFavouriteUseCase
import app.home.MainViewModel
import app.items2.FeedClickState
import logging.Logger2
import app.mapper.UiModelMapperFactory
import usecase.session.FetchNextSessionUseCase as FetchNextTrackUseCase
import app.parcel.ScreenType
import app.wrap.StringResources
import app.plan.SessionUseCase as TrackUseCase
import app.usecase.mapping.FetchTagFeedUseCase
import com.daltetia.android.R

class CoursesViewModel(
        logger: Logger2,
        analytics: Analytics2,
        fetchTagFeedUseCase: FetchTagFeedUseCase,
        fetchCollectionUseCase: FetchCollectionUseCase,
        uiModelMapperFactory: UiModelMapperFactory,
        stringResources: StringResources,
        fetchNextSessionUseCase: FetchNextTrackUseCase,
        dataStateFlowUseCase: DataStateValueUseCase,
        sessionUseCase: TrackUseCase,
        fetchMobileConfigUseCase: FetchMobileConfigUseCase,
        setFavouriteUseCase: SetCollectionFavouriteUseCase,
        setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase
) : FeedViewModel(logger, analytics, fetchTagFeedUseCase, fetchCollectionUseCase, uiModelMapperFactory, stringResources, fetchNextSessionUseCase, dataStateFlowUseCase, sessionUseCase, fetchMobileConfigUseCase, setFavouriteUseCase, setBundleFavouriteUseCaseCF) {

    /**
     * Page size returned by getTagFeedPageSize, so tag feed requests ask for up to 1000 items;
     * typed Int? to match that override.
     */
    private val defaultLimit: Int? = 1000

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.COURSES
    }

    /**
     * Reads the feed id stored under "feed_id" when the master is a MainViewModel. It falls
     * back to "course" when the master is another type or the value is missing or not a String.
     */
    override fun getSavedFeedId(): String =
            (masterCommListener as? MainViewModel)
                    ?.getProperty(startTime, "feed_id") as? String
                    ?: "course"

    override fun createTagFeedParams(): FeedClickState {
        val createTagFeedParams = super.createTagFeedParams()
        createTagFeedParams.extraCount = R.dimen.text_size_large_title
        createTagFeedParams.limit = R.dimen.space_2_2x
        return createTagFeedParams
    }

    /**
     * Always returns 1000 through defaultLimit; the null that the return type allows is never
     * produced here.
     */
    override fun getTagFeedPageSize(): Int? {
        return defaultLimit
    }

}
