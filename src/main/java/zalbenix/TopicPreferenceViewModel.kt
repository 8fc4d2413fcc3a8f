/*
 * Holds the state of the topic preference screen. setupComponents disables saving, shows progress
 * and fetches preferences and topics. The observer stores the pinned topic ids; when topic items
 * arrive, it hides progress, keeps the onboarding ones as originalTopics and publishes every item.
 * updateSaveEnabled compares the current selection against originalTopics, and the click listener
 * replaces originalTopics after a save.
 */
package zalbenix

import app.following.FollowingTopics
import androidx.appcompat.widget.u3_2
import workflow.WorkflowViewModel
import calvevik.FetchPreferencesAndTopicsUseCase
import app.base.SingleLiveEvent
import logging.Logger2 as Logger
import app.mapper.UiModelMapperFactory
import app.items2.UIOBTopicItem
import app.enums.UpdatePreferencesUseCase
import app.parcel.ScreenType
import ui.Analytics2 as Analytics
import app.usecase.UseCase

class TopicPreferenceViewModel(
    logger: Logger,
    analytics: Analytics,
    val uiModelMapperFactory: UiModelMapperFactory,
    val fetchPreferencesAndTopicsUseCase: FetchPreferencesAndTopicsUseCase,
    val updatePreferencesUseCase: UpdatePreferencesUseCase
) : WorkflowViewModel(logger, analytics) {

    val topics = SingleLiveEvent<List<UIOBTopicItem>>()
    val saveEnabled = SingleLiveEvent<Boolean>()
    var originalTopics: List<UIOBTopicItem> = emptyList()
    var pinnedTopics: List<String> = emptyList()

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ONBOARDING_PRIMARY_TOPIC
        setScreenReady(true)
    }

    override fun setupComponents() {
        saveEnabled.value = false
        (masterCommListener as TopicPreferenceView?)?.showProgress(true, null)
        // pinnedTopics is filled by its own callback, and the click listener appends it to every
        // save request.
        UseCase.subscribe(fetchPreferencesAndTopicsUseCase, FollowingTopicsObserver(uiModelMapperFactory.create(null, FollowingTopics::class.java), { pinnedTopics = it }) { topicItems: List<UIOBTopicItem> ->
            (masterCommListener as TopicPreferenceView?)?.showProgress(false, null)
            // Only items flagged isOnboarding count as originally selected, which matches the
            // radios that TopicsUpdateCallback draws as checked.
            originalTopics = topicItems.filter { it.isOnboarding }
            topics.value = topicItems
        }, null)
    }

    /**
     * This is triggered when an item selection is made / made deselection.
     * Determines enable/disable state.
     */
    fun updateSaveEnabled(list: ArrayList<UIOBTopicItem>) {
        // enable save button if selections differ from the original ones and are not empty
        saveEnabled.value = list != originalTopics && list.isNotEmpty()
    }

    override fun onCleared() {
        // Do not further receive events
        fetchPreferencesAndTopicsUseCase.dispose()
        super.onCleared()
    }
}
