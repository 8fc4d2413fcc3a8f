/*
 * Configures the shared feed view model for the mini screen. Every constructor dependency goes
 * straight to FeedViewModel, which does the fetching and mapping. This class only overrides hooks
 * that the base calls: it tags the page as MINI, takes the feed id from the host view model's
 * saved properties, adjusts the tag-feed parameters and reports the feed as a search feed.
 */
package app.mini

import androidx.appcompat.widget.u3_2
import app.collection.viewmodel.FeedViewModel
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.home.MainViewModel
import app.parcel.ScreenType
import app.format.AnalyticsHelper
import app.usecase.mapping.FetchTagFeedUseCase
import app.collection2.FetchCollectionUseCase
import app.wrap.StringResources
import usecase.session.FetchNextSessionUseCase
import app.coroutine3.DataStateValueUseCase
import app.plan.SessionUseCase
import app.badges.usecase.FetchMobileConfigUseCase
import app.mapper.UiModelMapperFactory
import logging.Logger2
import ui.Analytics2
import com.daltetia.android.R
import javax.inject.Inject

class MiniFragmentPresenter @Inject constructor(
    logger: Logger2,
    analytics: Analytics2,
    fetchTagFeedUseCase: FetchTagFeedUseCase,
    fetchCollectionUseCase: FetchCollectionUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    stringResources: StringResources,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
    sessionUseCase: SessionUseCase,
    fetchMobileConfigUseCase: FetchMobileConfigUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCase: SetBundleFavouriteUseCase
) : FeedViewModel(
    logger, analytics, fetchTagFeedUseCase, fetchCollectionUseCase, uiModelMapperFactory, stringResources,
    fetchNextSessionUseCase, dataStateFlowUseCase, sessionUseCase, fetchMobileConfigUseCase,
    setFavouriteUseCase, setBundleFavouriteUseCase
) {
    /**
     * Sets the screen type in place on the page object that the base passes in.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.MINI
    }

    /**
     * The master must be null or a MainViewModel, or the cast throws. A null master, a missing
     * feed_id or a non-String value gives "mini.featured".
     */
    override fun getSavedFeedId(): String =
        (masterCommListener as MainViewModel?)?.getProperty(startTime, "feed_id") as? String
            ?: "mini.featured"

    /**
     * Takes the base parameters and changes only extraCount and limit. apply returns the same
     * object, so every other base setting carries over.
     */
    override fun createTagFeedParams() = super.createTagFeedParams().apply {
        extraCount = R.dimen.text_size_large_title
        limit = R.dimen.space_2_2x
    }

    /**
     * Answers true whatever feed id getSavedFeedId returned, so the base treats every mini feed as
     * a search feed.
     */
    override fun isSearchFeed(): Boolean {
        return true
    }
}
