/*
 * Configures the shared feed view model for the library screen and passes every dependency to
 * FeedViewModel unchanged. The overrides mark it as a search feed and tag the page as MEDITATE.
 * They take the feed id from the master port's "feed_id" property, with a fixed fallback. They
 * also replace two fields of the base tag-feed parameters.
 */
package app.library2

import androidx.appcompat.widget.u3_2 as PageContext
import app.collection.viewmodel.FeedViewModel
import app.collection2.FetchCollectionUseCase
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.badges.usecase.FetchMobileConfigUseCase
import app.format.AnalyticsHelper
import app.items2.FeedClickState
import app.parcel.ScreenType
import app.plan.SessionUseCase
import app.usecase.mapping.FetchTagFeedUseCase
import app.wrap.StringResources
import com.daltetia.android.R
import app.mapper.UiModelMapperFactory
import logging.Logger2
import ui.Analytics2
import usecase.session.FetchNextSessionUseCase

class LibraryViewModel(
    logger: Logger2,
    analytics: Analytics2,
    fetchTagFeedUseCase: FetchTagFeedUseCase,
    fetchCollectionUseCase: FetchCollectionUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    stringResources: StringResources,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    dataStateValueUseCaseDataStateFlowUseCase: DataStateValueUseCase,
    sessionUseCaseCF: SessionUseCase,
    fetchMobileConfigUseCase: FetchMobileConfigUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase
) : FeedViewModel(
    logger,
    analytics,
    fetchTagFeedUseCase,
    fetchCollectionUseCase,
    uiModelMapperFactory,
    stringResources,
    fetchNextSessionUseCase,
    dataStateValueUseCaseDataStateFlowUseCase,
    sessionUseCaseCF,
    fetchMobileConfigUseCase,
    setFavouriteUseCase,
    setBundleFavouriteUseCaseCF
) {
    /**
     * Returning true flags this feed to the base class as a search feed, although it shows the
     * library.
     */
    override fun isSearchFeed() = true

    /**
     * Only pageInfo.a is set here; every other page field keeps whatever the base assigned.
     */
    override fun populatePageInfo(pageInfo: PageContext) {
        pageInfo.a = ScreenType.MEDITATE
    }

    override fun getSavedFeedId(): String {
            // A null master or a non-string value gives null here.
            val feedId = (masterCommListener as PrimaryPort?)?.getProperty(startTime, "feed_id")
            // A null feed_id gives "meditate.featured", the fallback id.
            return (feedId as? String) ?: "meditate.featured"
        }

    /**
     * Starts from the base parameters and overrides only these two fields. The values are
     * dimension resource ids, not resolved sizes, so whatever reads extraCount and limit receives
     * the raw ids.
     */
    override fun createTagFeedParams(): FeedClickState {
        return super.createTagFeedParams().apply {
            extraCount = R.dimen.text_size_large_title
            limit = R.dimen.space_2_2x

        }
    }
}
