/*
 * Loads the feed for one topic and exposes it through dataLiveData for TopicDetailsFragment.
 * setupComponents reads the topic id from the MainViewModel listener's properties, records it in
 * pageInfo and starts a fetch. onDataStateUpdated repeats the fetch for the stored id. Each load
 * shows loading on the listener, clears items, and subscribes fetchTagFeedUseCase with an observer
 * bound to this view model.
 */
package app.topicdetails

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import ui.Analytics2 as Analytics
import app.collection.viewmodel.CollectionItemClickViewModel
import app.coroutine3.DataStateValueUseCase
import app.coroutine.state.UseCaseSubscriber as CallbackObserver
import app.home.MainViewModel
import app.favourites.SetBundleFavouriteUseCase as SetBundleFavouriteUseCaseCF
import app.favourites.SetFavouriteUseCase
import logging.Logger2 as Logger
import app.parcel.ScreenType
import app.mapper.UiModelMapperFactory
import app.usecase.UseCase.Companion.subscribe as callbackUseCase
import app.usecase.mapping.FetchTagFeedRequest
import app.usecase.mapping.FetchTagFeedUseCase
import usecase.session.FetchNextSessionUseCase
import app.wrap.StringResources
import java.util.concurrent.CopyOnWriteArrayList

class TopicDetailsViewModel(
    logger: Logger,
    analytics: Analytics,
    val fetchTagFeedUseCase: FetchTagFeedUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    stringResources: StringResources,
    dataStateFlowUseCase: DataStateValueUseCase,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCaseCF
) : CollectionItemClickViewModel(logger, analytics, uiModelMapperFactory, fetchNextSessionUseCase, stringResources, dataStateFlowUseCase, setFavouriteUseCase, setBundleFavouriteUseCaseCF) {

    /**
     * Kept so onDataStateUpdated reloads the same topic.
     */
    var topicId = ""
    val dataLiveData = MutableLiveData<Any>()
    /**
     * A copy-on-write list, so a reader iterating it keeps a snapshot while loadTopicFeed clears
     * it.
     */
    val items = CopyOnWriteArrayList<Any>()
    var selectedTopic: String? = null

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.TOPIC_DETAIL
    }

    override fun setupComponents() {
        super.setupComponents()
        // The property is safe-cast to String, so a missing listener, a missing value or a
        // non-string value all give "".
        topicId = ((masterCommListener as MainViewModel?)?.getProperty(startTime, "topic_id") as? String).orEmpty()
        pageInfo.d = topicId
        loadTopicFeed(topicId)
    }

    override fun onDataStateUpdated() = loadTopicFeed(topicId)

    fun loadTopicFeed(topicId: String?) {
        (masterCommListener as MainViewModel?)?.showLoading(true, null)
        // Items from an earlier load are dropped before the new request starts.
        items.clear()
        // A null topicId is sent as "".
        callbackUseCase(fetchTagFeedUseCase, CallbackObserver(this, 17), FetchTagFeedRequest(topicId ?: ""))
    }

    override fun onCleared() {
        // The tag feed use case is disposed before super.onCleared runs.
        fetchTagFeedUseCase.dispose()
        super.onCleared()
    }
}
