/*
 * Loads dailys page by page for the see-all screen and publishes its title. setupComponents resets
 * paging and fetches offset 0, and later pages come from fetchDailys calls made by the list's
 * load-more listener. skip remembers the offset last requested and lastPage counts the requests. A
 * data-state update refetches the current offset with force set.
 */
package app.dailys

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.coroutine.state.UseCaseSubscriber
import app.coroutine3.DataStateValueUseCase
import app.collection.viewmodel.CollectionItemClickViewModel
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.home.MainViewModel
import app.parcel.ScreenType
import app.ui.model.ContentSection
import app.usecase.UseCase as UseCaseRunner
import app.wrap.StringResources
import com.daltetia.android.R
import domain.usecase.FetchDailysUseCase
import logging.Logger2
import app.mapper.UiModelMapperFactory
import usecase.session.FetchNextSessionUseCase
import ui.Analytics2

class SeeAllDailysViewModel(
    logger: Logger2,
    analytics: Analytics2,
    private val fetchDailysUseCase: FetchDailysUseCase,
    private val stringResources: StringResources,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase
): CollectionItemClickViewModel (
    logger,
    analytics,
    uiModelMapperFactory,
    fetchNextSessionUseCase,
    stringResources,
    dataStateFlowUseCase,
    setFavouriteUseCase,
    setBundleFavouriteUseCaseCF
) {

    var contentSection: ContentSection? = null
    var skip = 0
    var lastPage = 0
    val dailysLiveData = o0<List<Any>>()
    val titleLiveData = o0<String>()
    var feedId: String = ""

    override fun populatePageInfo(screen : u3_2) {
        screen.a = ScreenType.COLLECTION_LIST
    }

    override fun setupComponents() {
        super.setupComponents()

        // Anything other than a String stored under feed_id, including a missing master listener,
        // leaves feedId empty.
        feedId = when(val value = (masterCommListener as MainViewModel?)?.getProperty(startTime, "feed_id")) {
            is String -> value
            else -> ""
        }

        val title = stringResources.getFormattedString(emptyArray(), R.string.past_dailys)

        titleLiveData.k(title)

        pageInfo.apply {
            h(feedId)
            e = title
        }

        setScreenReady(true)

        lastPage = 0
        skip = 0

        fetchDailys(0, false)
    }

    override fun onDataStateUpdated() {
        fetchDailys(skip, true)
    }

    @Synchronized
    fun fetchDailys(skip: Int, force: Boolean) {
        logger.log(TAG, "fetching see all dailys - skip: $skip; dailysCount: ${contentSection?.dailysCount ?: 0}; lastPage: $lastPage")
        // did we request this already - or nothing to fetch more?
        if (!force && skip != 0) {
            if (this.skip == skip) {
                return
            }
            if (skip > (contentSection?.dailysCount ?: 0)) {
                return
            }
        }
        this.skip = skip
        // Every request that passes the guard counts, forced refetches included, and
        // DailysListener multiplies lastPage by 10 to get the next offset.
        lastPage++
        (masterCommListener as MainViewModel?)?.setLoading(true, null)
        UseCaseRunner.execute(fetchDailysUseCase, UseCaseSubscriber(this, 13), skip)
    }

    override fun onCleared() {
        fetchDailysUseCase.dispose()
        super.onCleared()
    }

    companion object {
        const val TAG = "SeeAllDailysViewModel"
    }
}
