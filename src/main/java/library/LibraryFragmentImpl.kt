/*
 * Builds the library feed's view model by reusing FeedViewModel, passing all twelve constructor
 * dependencies straight through and overriding only a few hooks. The page is tagged as RADIO, the
 * base tag feed params get a new extraCount and limit, and the feed is flagged as a search feed.
 * The feed ID is read from the master MainViewModel's properties for this screen's startTime under
 * the name feed_id, with a fixed ID when none is found.
 */
package library

import androidx.appcompat.widget.u3_2 as PageContext
import app.collection.viewmodel.FeedViewModel
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.home.MainViewModel
import app.items2.FeedClickState
import app.parcel.ScreenType
import app.usecase.mapping.FetchTagFeedUseCase
import app.collection2.FetchCollectionUseCase
import app.wrap.StringResources
import app.coroutine3.DataStateValueUseCase
import app.plan.SessionUseCase
import app.badges.usecase.FetchMobileConfigUseCase
import usecase.session.FetchNextSessionUseCase
import com.daltetia.android.R
import logging.Logger2
import ui.Analytics2
import app.mapper.UiModelMapperFactory

class LibraryFragmentImpl(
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
    setFav: SetFavouriteUseCase,
    setBundleFav: SetBundleFavouriteUseCase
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
    setFav,
    setBundleFav
) {
    /**
     * Tags the page passed in with ScreenType.RADIO.
     */
    override fun populatePageInfo(screen: PageContext) {
        screen.a = ScreenType.RADIO
    }

    /**
     * Keeps the params the base class builds and changes only extraCount and limit on that same
     * object.
     */
    override fun createTagFeedParams(): FeedClickState {
        return super.createTagFeedParams().apply {
            extraCount = R.dimen.text_size_large_title
            limit = R.dimen.space_2_2x
        }
    }

    override fun isSearchFeed(): Boolean = true

    /**
     * The lookup key is the pair of startTime and feed_id, so a value stored for one screen
     * instance is not read by another; a stored String is returned as it is.
     */
    override fun getSavedFeedId(): String {
        // The cast throws for a master of another type; a null master or a missing or
        // non-String "feed_id" gives null.
        val id = ((masterCommListener as MainViewModel?)?.getProperty(startTime, "feed_id")) as? String
        // "radio.featured" is the fallback feed ID.
        return id ?: "radio.featured"
    }
}
