/*
 * Loads one bundle for the series screen and publishes it to the fragment. setupComponents reads
 * the bundle id and play flag from the host MainViewModel's properties, then calls loadBundle. A
 * data-state update reloads the same id as a refresh. loadBundle fetches the bundle and maps it to
 * a BundleHeader, stores that in header and bundle or asks the host to show an error, then marks
 * the screen ready and stops the loading indicator.
 */
package app.series

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bundle.fetch.FetchBundleUseCase
import app.coroutine3.DataStateValueUseCase
import app.collection.viewmodel.CollectionItemClickViewModel
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.home.MainViewModel
import state.ErrorState
import app.parcel.ScreenType
import app.wrap.StringResources
import usecase.session.FetchNextSessionUseCase
import app.mapper.UiModelMapperFactory
import logging.Logger2
import ui.Analytics2
import bundlemodel.BundleHeader
import javax.inject.Inject
import kotlinx.coroutines.launch

class SeriesViewModel @Inject constructor(
    logger: Logger2,
    analytics: Analytics2,
    private val fetchBundleUseCase: FetchBundleUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase
) : CollectionItemClickViewModel(
    logger, analytics, uiModelMapperFactory, fetchNextSessionUseCase, stringResources,
    dataStateFlowUseCase, setFavouriteUseCase, setBundleFavouriteUseCaseCF
) {
    companion object { const val TAG = "SeriesViewModel" }


    /**
     * The last mapped header, which the fragment reads for the toolbar title. It is null before
     * the first load and after any load that maps to no data.
     */
    var header: BundleHeader? = null

    /** The toolbar's back arrow: the host goes back one screen. */
    fun onBackClick() {
        (masterCommListener as MainViewModel?)?.navigateBack()
    }
    private var retryCount = 0

    val _bundle = MutableLiveData<BundleHeader>()
    val bundle: LiveData<BundleHeader>
        get() = _bundle

    /**
     * Set once in setupComponents and reused by onDataStateUpdated, so a refresh fetches the same
     * bundle. It stays empty when the host has no String bundle_id.
     */
    private var currentBundleId = ""

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.SERIES
    }

    override fun setupComponents() {
        super.setupComponents()
        // Throws if the master is set to anything other than a MainViewModel.
        val mainViewModel = masterCommListener as MainViewModel?
        mainViewModel?.let {
            currentBundleId = it.getProperty(startTime, "bundle_id") as? String ?: ""
        }
        // The collection id is looked up but not used further
        val collectionId = mainViewModel?.getProperty(startTime, "collection_id") as? String
        // Only a Boolean true requests play; a missing or non-Boolean value gives false.
        val playRequested =
            (mainViewModel?.getProperty(startTime, "play_requested") as? Boolean) ?: false
        pageInfo.run {
            d = currentBundleId
            f = "BUNDLE"
        }

        // This is not a refresh, so the host shows its loading indicator first.
        loadBundle(currentBundleId, playRequested = playRequested)
    }

    override fun onDataStateUpdated() {
        // Passes isRefresh as true so the host's loading indicator is not turned on again; the
        // call at the end of the load still switches it off.
        loadBundle(currentBundleId, true)
    }

    fun loadBundle(bundleId: String?, isRefresh: Boolean = false, playRequested: Boolean = false) {
        if (!isRefresh) (masterCommListener as MainViewModel?)?.setLoading(true, null)
        // viewModelScope runs on the main dispatcher, so the LiveData can be set with setValue
        // rather than postValue.
        viewModelScope.launch {
            // A null id is fetched as the empty string.
            val data = fetchBundleUseCase.execute(bundleId ?: "")
            logger.log(TAG, "onNext: bundle data fetched - result: $data")
            val uiBundle = uiModelMapperFactory.create(null, BundleHeader::class.java).fromDomain(data)
            header = uiBundle.data as BundleHeader?
            if (header != null) {
                // Only successful loads reach observers. On failure the previous bundle stays in
                // the LiveData, while header is already null.
                _bundle.setValue(header)
            } else (masterCommListener as MainViewModel?)?.showError(uiBundle.error?.let { ErrorState(it.message) })

            // Both outcomes record the title, which is empty on failure, then mark the screen
            // ready and end loading, so the indicator clears even when an error is shown.
            pageInfo.e = header?.title ?: ""
            setScreenReady(true)
            (masterCommListener as MainViewModel?)?.setLoading(false, null)
        }
    }
}
