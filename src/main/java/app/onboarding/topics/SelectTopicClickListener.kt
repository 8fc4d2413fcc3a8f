/*
 * Handles the topic screen's two buttons. With action 0 it sends the host back. With any other
 * action it hands the checked topics to the host, then reports a button tap and a
 * question-answered analytics event built from those topics and the page's info.
 */
package app.onboarding.topics

import android.view.View
import app.home.MainViewModel
import app.items2.OnboardingAnswersItem
import ui.AnalyticsEvent
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.items2.UIOBTopicItem
import com.daltetia.android.R
import java.util.concurrent.ConcurrentHashMap

class SelectTopicClickListener(private val fragment: SelectTopicFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (fragment.getViewModel().masterCommListener as MainViewModel?)?.let { listener ->
                    listener.navigateBack()
                }
            }

            else -> {
                // Views whose item text is not a UIOBTopicItem are dropped. An empty selection, or
                // one with no topic items, gives empty id and text lists, in the order
                // checkedViews returns them.
                val items = fragment.getBinding().radioGroup.checkedViews.mapNotNull { it.getItemText() as? UIOBTopicItem }
                fragment.getViewModel().let { viewModel ->
                    (viewModel.masterCommListener as MainViewModel?)?.selectedTopics(items)
                    val pageInfo = viewModel.pageInfo
                    // The cast throws if pageInfo.a is null or not a ScreenType, after the topics
                    // have reached the host but before any event is tracked.
                    val pageId = (pageInfo.a as ScreenType).pageId
                    val name = viewModel.stringResources.getFormattedString(R.string.next)
                    viewModel.analytics.trackButtonTapped(pageId, null, name, "continue")
                    val answers = OnboardingAnswersItem(1, answerIdList = ArrayList(items.map { it.id }),
                            answerTextList = ArrayList(items.map { it.title }))
                    val properties = ConcurrentHashMap<String, Any?>()
                    properties["question_id"] = answers.questionId
                    properties["question_text"] = answers.questionText
                    properties["answer_id"] = answers.answerId
                    properties["answer_text"] = answers.answerText
                    properties["page_name"] = (pageInfo.a as ScreenType).pageName
                    properties["page_id"] = (pageInfo.a as ScreenType).pageId
                    (pageInfo.g as PageVersion?)?.let { properties["page_version"] = it.version }
                    viewModel.analytics.trackEvent(AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED, properties)
                }
            }
        }
    }
}
