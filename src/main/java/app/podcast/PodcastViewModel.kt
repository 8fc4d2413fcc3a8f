/*
 * Loads one podcast bundle for the playlist screen and exposes it through read-only LiveData.
 * setupComponents must run first: it reads the bundle and collection ids from the navigator, fills
 * page info and starts a fetch with the loading indicator, while later data-state updates refetch
 * silently. Each fetch maps the result through a mapper chosen by collection id, then either
 * publishes the summary or asks the navigator to show an error.
 */
package app.podcast

import app.navigation.Navigator as PlaylistCallbacks
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mapper.UiModelMapperFactory
import app.bundle.fetch.FetchBundleUseCase
import app.collection.viewmodel.CollectionItemClickViewModel
import app.coroutine3.DataStateValueUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.parcel.ScreenType
import app.podcast2.PodcastSummary
import app.wrap.StringResources
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import ui.Analytics2 as Analytics
import usecase.session.FetchNextSessionUseCase

class PodcastViewModel(
    logger: Logger,
    analytics: Analytics,
    val fetchBundleUseCase: FetchBundleUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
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

    companion object { const val TAG = "PodcastViewModel" }

    /**
     * Holds the last mapped summary; a fetch that maps to null resets it to null while the
     * LiveData keeps its previous value.
     */
    var bundle: PodcastSummary? = null
        private set

    var pageIndex = 0
        private set

    /**
     * Only this class writes the bundle; observers see it through publicBundleLiveData.
     */
    private val bundleLiveData: MutableLiveData<PodcastSummary?> = MutableLiveData()
    val publicBundleLiveData: LiveData<PodcastSummary?> = bundleLiveData

    var bundleKey = ""
    var collectionId = ""

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.PODCAST
    }

    override fun setupComponents() {
        super.setupComponents()

        (masterCommListener as PlaylistCallbacks?)?.run {
            // An absent or non-String property becomes an empty key through as? and orEmpty.
            bundleKey = (this.getProperty(startTime, "bundle_id") as? String).orEmpty()
            collectionId = (this.getProperty(startTime, "collection_id") as? String).orEmpty()
        }

        pageInfo.d = bundleKey
        pageInfo.f = "BUNDLE"
        // The first load shows the loading indicator; onDataStateUpdated refetches without it.
        fetchBundle(bundleKey, false)
    }

    override fun onDataStateUpdated() {
        fetchBundle(bundleKey, true)
    }

    fun fetchBundle(bundleId: String?, isRefresh: Boolean) {
        // Refreshes leave the loading indicator alone so the content already shown stays visible.
        if (!isRefresh) (masterCommListener as PlaylistCallbacks?)?.setLoading(true, null)

        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            val result = fetchBundleUseCase.execute(bundleId.orEmpty())
            logger.log(
                TAG,
                "onNext: bundle data fetched - result: $result"
            )
            uiModelMapperFactory.create(collectionId, PodcastSummary::class.java).fromDomain(result).also {
                bundle = it.data as PodcastSummary?
                bundle?.let {
                    bundleLiveData.value = it
                } ?: run {
                    (masterCommListener as PlaylistCallbacks?)?.showError()
                }
            }

            // These steps run whether mapping succeeded or not, so the screen is marked ready and
            // loading is hidden even after an error is shown.
            pageInfo.e = bundle?.title.orEmpty()
            setScreenReady(true)

            (masterCommListener as PlaylistCallbacks?)?.setLoading(false, null)
        }
    }
}
