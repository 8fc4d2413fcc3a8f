/*
 * Loads the onboarding topics for the picker and publishes them as a one-off event. loadTopics
 * clears the held list and runs the fetch cache-first. On success it maps the topics into a
 * response that reads that list; on error it posts Result.Error and asks the host to show a retry
 * dialog. setupComponents starts the first load, the host's loader is hidden in the fetch's finish
 * callback, and onCleared clears the use case before the base cleanup.
 */
package app.onboarding.topics

import androidx.appcompat.widget.u3_2
import app.base.SingleLiveEvent
import workflow.WorkflowViewModel
import ui.Analytics2 as Analytics
import app.parcel.ScreenType
import app.items2.UITopicItem
import logging.Logger2
import app.mapper.UiModelMapperFactory
import app.topics.FetchParams
import app.topics.FetchTopicsUseCase
import app.wrap.StringResources
import app.cache.CachePolicy
import app.dialog.ErrorDialogData as DialogModel
import app.home.MainViewModel
import com.daltetia.android.domain.usecase.common.MCTopic as TopicItem
import com.daltetia.android.R

class SelectTopicViewModel(logger: Logger2, analytics: Analytics,
                           private val uiModelMapperFactory: UiModelMapperFactory,
                           private val fetchTopicsUseCase: FetchTopicsUseCase,
                           val stringResources: StringResources) : WorkflowViewModel(logger, analytics) {
    val topicsState = SingleLiveEvent<Result<UIOBResponse>>()
    val loadingState = SingleLiveEvent<Boolean>()
    /**
     * Backs the mapped response; it is refilled on each load and read through the mapper's lambda.
     */
    private val topicList = mutableListOf<UITopicItem>()

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ONBOARDING_PRIMARY_TOPIC
        setScreenReady(true)
    }

    override fun setupComponents() {
        loadTopics()
    }

    fun loadTopics() {
        // Posting false makes the fragment hide its host loader, and the next line shows it again
        // directly on the host.
        loadingState.postValue(false)
        (masterCommListener as MainViewModel?)?.showLoading(true, null)
        // Cleared first so a retry does not append to the previous load's topics.
        topicList.clear()
        fetchTopicsUseCase.execute({ result ->
            result.showValue(onSuccess =
            {
                topicList.addAll(it.topics.mapList<TopicItem, UITopicItem>())
                topicsState.postValue(Result.Success(uiModelMapperFactory.map(it) { topicList }))
            }, onError = {
                topicsState.postValue(Result.Error)
                showError(this)
            }, onFinish = { (masterCommListener as MainViewModel?)?.hideLoading() }, onEmpty = { })
        }, FetchParams(true, CachePolicy.CACHE_FIRST))
    }

    companion object {
        private fun showError(viewModel: SelectTopicViewModel) {
            val stringResources = viewModel.stringResources
            val dialog = DialogModel(stringResources.getFormattedString(R.string.error),
                    stringResources.getFormattedString(R.string.unknown_error),
                    false,
                    stringResources.getFormattedString(R.string.cancel),
                    UnitSupplier,
                    stringResources.getFormattedString(R.string.retry),
                    { viewModel.loadTopics() })
            (viewModel.masterCommListener as MainViewModel?)?.showDialog(dialog)
        }
    }

    override fun onCleared() {
        fetchTopicsUseCase.clear()
        super.onCleared()
    }
}
