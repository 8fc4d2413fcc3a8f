/*
 * Drives the sleep feed on top of FeedViewModel and keeps two sleep-specific use cases as its own
 * properties. Tag feed loading goes through fetchSleepUseCase instead of the base path. Clicks on
 * daily-moment items open a question sheet on the master MainViewModel and send two analytics
 * events, while all other clicks go to the base class. getSavedFeedId reads both the feed ID and
 * the startSleepShuffle flag from the master's properties for this screen, so the flag is
 * refreshed each time that method runs. On clearing, the image use case is disposed before the
 * base cleanup.
 */
package sleep

import androidx.appcompat.widget.u3_2 as PageContext
import app.collection.viewmodel.FeedViewModel
import app.collection2.FetchCollectionUseCase
import app.coroutine3.DataStateValueUseCase
import app.badges.usecase.FetchMobileConfigUseCase
import app.deeplink.DataObserver
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.format.trackRecommendationSelected
import app.home.MainViewModel
import app.parcel.ScreenType
import app.plan.SessionUseCase
import app.usecase.subscribe
import app.usecase.mapping.FetchTagFeedUseCase
import app.wrap.StringResources
import usecase.session.FetchNextSessionUseCase
import logging.Logger2
import app.sleep.FetchSleepUseCase
import app.sleep.FetchSleepImageUseCase
import app.mapper.UiModelMapperFactory
import ui.Analytics2
import app.moments.DailyMomentTypes
import app.feed.FeedItem
import app.checkin.DailyCheckInSession

class SleepFragmentImpl(
    logger: Logger2,
    analytics: Analytics2,
    fetchTagFeedUseCase: FetchTagFeedUseCase,
    fetchCollectionUseCase: FetchCollectionUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    stringResources: StringResources,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    val fetchSleepImageUseCase: FetchSleepImageUseCase,
    val fetchSleepUseCase: FetchSleepUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
    sessionUseCase: SessionUseCase,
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
    dataStateFlowUseCase,
    sessionUseCase,
    fetchMobileConfigUseCase,
    setFavouriteUseCase,
    setBundleFavouriteUseCaseCF
) {
    /**
     * False until getSavedFeedId reads the master's start_sleep_shuffle property; a missing or
     * non-Boolean value, or no master, also gives false.
     */
    var startSleepShuffle = false

    /** The screen's id on its master's stack ([startTime]), the key of its screen event. */
    val screenId: Long get() = startTime

    override fun populatePageInfo(screen: PageContext) {
        screen.a = ScreenType.SLEEP
    }

    override fun onItemClicked(uiItem: FeedItem) {
        // Daily-moment items skip the base click handling and start a sleep-shuffle check-in with
        // the item's collection metadata; with no master the sheet request is skipped, but both
        // tracking calls below still run.
        if (uiItem is DailyMomentTypes) {
            (masterCommListener as MainViewModel?)?.onQuestionSheetRequested(
                DailyCheckInSession(
                    "sleep-shuffle",
                    uiItem.collectionMetadata,
                    ""
                ))

            trackSingleSelected(
                uiItem.id,
                uiItem.title,
                uiItem.collectionMetadata,
                "GUIDED"
            )

            // Besides the single selection above, the click is also logged as a sleep
            // recommendation on the current page.
            analytics.trackRecommendationSelected(
                analytics.currentPageId,
                uiItem.title,
                "sleep.sleep_recommendation"
            )
        } else {
            super.onItemClicked(uiItem)
        }
    }

    override fun fetchTagFeed(id: String?) {
        // Loads through fetchSleepUseCase rather than the base tag feed; a null id reaches the use
        // case as an empty string, while DataObserver still gets the raw id.
        fetchSleepUseCase.subscribe(DataObserver(13, this, id), id.orEmpty())
    }

    /**
     * Both lookups cast the master to MainViewModel, which throws for a master of another type;
     * with no feed_id stored, "sleep.featured" is returned.
     */
    override fun getSavedFeedId(): String {
        val id = ((masterCommListener as MainViewModel?)?.getProperty(startTime, "feed_id")) as? String
        startSleepShuffle = ((masterCommListener as MainViewModel?)?.getProperty(
            startTime,
            "start_sleep_shuffle"
        ) as? Boolean) ?: false

        return id ?: "sleep.featured"
    }

    override fun isSearchFeed(): Boolean = true

    override fun onCleared() {
        // This use case is not handed to FeedViewModel, so it is released here, before the base
        // cleanup runs.
        fetchSleepImageUseCase.dispose()
        super.onCleared()
    }
}
