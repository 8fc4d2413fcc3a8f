/*
 * Drives the search screen. It reads an initial query from the master port and runs each new
 * query. Queries shorter than three characters only show a header. Longer ones log a
 * SEARCH_QUERIED analytics event, call SearchUseCase, and map the result into a FeedSection passed
 * to onTagFeedFetched. searchJob and lastQuery are shared between refresh and search: refresh acts
 * only before the first search, and a new query cancels the pending job.
 */
package app.port.secondary

import androidx.appcompat.widget.u3_2 as PageContext
import app.navigation.Navigator
import app.parcel.PageVersion
import androidx.lifecycle.viewModelScope
import app.collection.viewmodel.FeedViewModel
import app.collection2.FetchCollectionUseCase
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.badges.usecase.FetchMobileConfigUseCase
import app.feed.FeedHeaderItem
import app.feed.FeedSection
import app.items2.FeedClickState
import app.parcel.ScreenType
import app.plan.SessionUseCase
import app.search.SearchUseCase
import app.usecase.mapping.FetchTagFeedUseCase
import app.wrap.StringResources
import com.daltetia.android.R
import app.mapper.UiModelMapperFactory
import logging.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.Analytics2
import ui.AnalyticsEvent
import usecase.session.FetchNextSessionUseCase
import java.util.concurrent.ConcurrentHashMap

class SearchViewModel(
    logger: Logger2,
    analytics: Analytics2,
    fetchTagFeedUseCase: FetchTagFeedUseCase,
    fetchCollectionUseCase: FetchCollectionUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    stringResources: StringResources,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
    sessionUseCase: SessionUseCase,
    private val searchUseCase: SearchUseCase,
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
     * Acts only while no search has run yet. Once search sets lastQuery, even to "", later
     * refreshes do nothing. If "initial_query" is missing, search("") shows the header alone.
     */
    override fun refresh() {
        if (lastQuery == null) {
            val query = (masterCommListener as SecondaryPort?)?.getProperty(startTime, "initial_query")
            search((query as? String).orEmpty())
        }
    }

    /**
     * The saved feed id is the initial query itself, or "" when it is absent or not a string.
     */
    override fun getSavedFeedId(): String {
            val query = (masterCommListener as SecondaryPort?)?.getProperty(startTime, "initial_query")
            return (query as? String).orEmpty()
        }

    override fun populatePageInfo(pageInfo: PageContext) {
        pageInfo.a = ScreenType.SEARCH
        // The screen is marked ready at once, without waiting for results.
        setScreenReady(true)
    }

    /**
     * Same as the base parameters, except that clicked is true.
     */
    override fun createTagFeedParams() = super.createTagFeedParams().apply {
        clicked = true
    }

    /**
     * Left non-null after a cancel; it is cleared only when a search finishes.
     */
    private var searchJob: Job? = null
    private var lastQuery: String? = null

    fun search(query: String) {
        // Any pending search is cancelled once the query is found to differ.
        // Repeating the last query launches nothing new.
        if (lastQuery != query) {
            searchJob?.cancel()
            lastQuery = query
            // For example, "ab" shows only the header and clears loading, with no analytics event
            // or use-case call.
            if (query.length < 3) {
                uiItems.k(listOf(FeedHeaderItem(id = "empty", query = query)))
                (masterCommListener as Navigator?)?.setLoading(false, null)
            } else {
                searchJob = viewModelScope.launch {
                    // debounce only while an earlier search is still pending
                    if (searchJob != null) delay(800L)
                    // The header for the query shows first, while loading runs, and stays until
                    // the mapped results arrive.
                    uiItems.k(listOf(FeedHeaderItem(id = "empty", query = query)))
                    (masterCommListener as Navigator?)?.setLoading(true, verticalBias = 0.35f)
                    // page_name and page_id come from the ScreenType set in populatePageInfo;
                    // page_version is added only when pageInfo.g is non-null.
                    val props: MutableMap<String, String> = ConcurrentHashMap()
                    props["search_term"] = query
                    props["page_name"] = (pageInfo.a as ScreenType).pageName
                    props["page_id"] = (pageInfo.a as ScreenType).pageId
                    (pageInfo.g as PageVersion?)?.let { props["page_version"] = it.version }
                    analytics.trackEvent(event = AnalyticsEvent.SEARCH_QUERIED, properties = props)
                    val result = searchUseCase.execute(query)
                    // These mapper parameters are built fresh for each search, with extraCount set
                    // to a dimension resource id.
                    val feedResources = uiModelMapperFactory.create(
                        params = FeedClickState(null, null, true, false, null, false, 0xCA).apply {
                            extraCount = R.dimen.space_0x
                        },
                        target = FeedSection::class.java
                    ).fromDomain(result)
                    // feedId becomes the section's id, or "" when the mapped data is not a
                    // FeedSection.
                    val section = feedResources.data as? FeedSection
                    feedId = section?.id ?: ""
                    // Passes a null id, so the mapped section stands on its own rather than under
                    // a tag id.
                    onTagFeedFetched(id = null, model = feedResources)
                    (masterCommListener as Navigator?)?.setLoading(false, null)
                    // Cleared only on completion, so after a cancelled search the next long query
                    // still waits 800 ms.
                    searchJob = null
                }
            }
        }
    }
}
