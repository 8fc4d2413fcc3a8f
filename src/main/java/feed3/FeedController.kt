/*
 * A FeedViewModel subclass for the feed screen. It takes the same twelve dependencies as its
 * superclass and passes them to the FeedViewModel constructor in the same order, so all loading,
 * mapping and favourite handling stays in FeedViewModel. Its one override, populatePageInfo,
 * writes ScreenType.FEED into the screen object it is given.
 */
package feed3

import androidx.appcompat.widget.u3_2
import app.badges.usecase.FetchMobileConfigUseCase
import app.collection2.FetchCollectionUseCase
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import logging.Logger2
import app.mapper.UiModelMapperFactory
import app.parcel.ScreenType
import app.plan.SessionUseCase
import usecase.session.FetchNextSessionUseCase
import app.usecase.mapping.FetchTagFeedUseCase
import ui.Analytics2
import app.collection.viewmodel.FeedViewModel
import app.wrap.StringResources

/**
 * The constructor parameters are plain arguments, not properties, so this class can reach them
 * only through whatever FeedViewModel stores.
 */
class FeedController(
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
    logger,
    analytics,
    fetchTagFeedUseCase,
    fetchCollectionUseCase,
    uiModelMapperFactory,
    stringResources,
    fetchNextSessionUseCase,
    dataStateFlowUseCase,
    sessionUseCase,
    fetchMobileConfigUseCase,
    setFavouriteUseCase,
    setBundleFavouriteUseCase
) {
    /**
     * Writes FEED where OfflineLibraryViewModel writes OFFLINE_LIBRARY, so the two screens are
     * reported under different screen types.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.FEED
    }
}
