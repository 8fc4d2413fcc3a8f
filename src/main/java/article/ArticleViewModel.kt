/*
 * Holds the state behind the article screen. setupComponents reads ArticleParams from the host
 * MainViewModel and calls refreshArticle. That call publishes the web link for the fragment and,
 * while no single is held, fetches the single from the network. When the fetch succeeds, the
 * single is stored and refreshArticle runs again. The second pass publishes the favourite flag and
 * sends single-session analytics. ArticleFragment reads createUiState, single and stringResources
 * when it builds a share request.
 */
package article

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import ui.AnalyticsEvent
import ui.Analytics2 as AnalyticsTracker
import app.article.ArticleParams
import app.cache.CachePolicy
import app.collection.viewmodel.CollectionItemClickViewModel
import app.coroutine3.DataStateValueUseCase
import app.dispatch.FetchSingleUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.session.ReferringPageInfo
import app.home.MainViewModel
import logging.Logger2 as Logger
import app.mapper.UiModelMapperFactory
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.wrap.StringResources
import usecase.session.FetchNextSessionUseCase
import app.query.CachedQueryRequest
import app.model.ItemPayload
import app.result.MCResult
import app.usecase.subscribe
import com.daltetia.android.domain.usecase.common.MCSingle
import java.util.concurrent.ConcurrentHashMap

class ArticleViewModel(
    logger: Logger,
    analytics: AnalyticsTracker,
    uiModelMapperFactory: UiModelMapperFactory,
    setFavouriteUseCase: SetFavouriteUseCase,
    stringResources: StringResources,
    private val fetchSingleUseCase: FetchSingleUseCase,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase
)
    : CollectionItemClickViewModel(
        logger,
        analytics,
        uiModelMapperFactory,
        fetchNextSessionUseCase,
        stringResources,
        dataStateFlowUseCase,
        setFavouriteUseCase,
        setBundleFavouriteUseCaseCF
) {

    /**
     * Made public again so ArticleFragment can format the share title.
     */
    val stringResources = stringResources

    var single: MCSingle? = null

    val titleLiveData = MutableLiveData<String>()

    val favouriteLiveData = MutableLiveData<Boolean?>()

    var articleParams: ArticleParams? = null

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ARTICLE
    }

    override fun setupComponents() {
        super.setupComponents()

        // Parameters are looked up on the host by startTime under the article_params key. A
        // missing or differently typed value leaves articleParams null, so no link is published
        // and the fetch runs with a null id.
        articleParams = (masterCommListener as MainViewModel?)?.getProperty(startTime, "article_params") as? ArticleParams

        pageInfo.apply {
            d = articleParams?.singleId.orEmpty()
            f = "ARTICLE"
        }

        refreshArticle()
    }

    override fun onDataStateUpdated() {}

    /**
     * Built for the share request; the single and collection ids fall back to empty strings until
     * they are known.
     */
    fun createUiState() = ReferringPageInfo(pageInfo.d as String, "ARTICLE", single?.id.orEmpty(), articleParams?.collectionId.orEmpty())

    private fun refreshArticle() {
        articleParams?.let { params ->
            params.webLink?.let { link ->
                if (link.isNotEmpty()) {
                    // Only a non-empty link that differs from the current value is posted, so the
                    // second refreshArticle pass after the fetch does not make the fragment reload
                    // the page.
                    if (titleLiveData.value != link) {
                        titleLiveData.value = link
                    }
                }
            }
        }

        if (single == null) {
            (masterCommListener as MainViewModel?)?.setLoading(true, null)
            // NETWORK_ONLY skips any cached copy. Loading is cleared on every result; when the
            // payload is missing, the single stays null and nothing more happens.
            fetchSingleUseCase.subscribe({ result ->
                val success = (result as MCResult?)?.success as ItemPayload?
                (masterCommListener as MainViewModel?)?.setLoading(false, null)
                if (success?.payload != null) {
                    single = success.payload as MCSingle
                    // Re-entering with single set takes the else branch below.
                    refreshArticle()
                }
            }, CachedQueryRequest(articleParams?.singleId, CachePolicy.NETWORK_ONLY))
        } else {
            // Set favourite state
            favouriteLiveData.value = single?.userData?.isFavourite
            // Start single session analytics
            single?.let { mc ->
                ConcurrentHashMap<String, Any?>().apply {
                    // One mutable map feeds all three events, so aborted is present only in the
                    // finished event.
                    put("single_id", mc.id)
                    put("single_type", mc.singleType.name)
                    put("single_title", mc.title)
                    put("collection_id", articleParams?.collectionId ?: "")
                    put("page_name", (pageInfo.a as ScreenType).pageName)
                    put("page_id", (pageInfo.a as ScreenType).pageId)
                    (pageInfo.g as PageVersion?)?.let { put("page_version", it.version) }
                    // The play fields are fixed values, 100 percent and 0 seconds, and do not come
                    // from the single.
                    put("play_percent", "100")
                    put("play_seconds", "0")
                    put("single_play_percent", "100")
                    put("single_play_seconds", "0")

                    analytics.trackEvent(AnalyticsEvent.SINGLE_SESSION_STARTED, this)
                    analytics.trackEvent(AnalyticsEvent.SINGLE_SESSION_PROGRESSED, this)
                    put("aborted", false)
                    analytics.trackEvent(AnalyticsEvent.SINGLE_SESSION_FINISHED, this)
                }
            }
        }
    }

    override fun onCleared() {
        // Disposes the fetch before the base class clears its own state.
        fetchSingleUseCase.dispose()

        super.onCleared()
    }
}
