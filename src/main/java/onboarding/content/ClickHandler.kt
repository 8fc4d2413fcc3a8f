/*
 * Handles clicks on the preferred-content screen. `actionType` 0 navigates back through the
 * master. Any other value saves the checked options to the master and then sends two analytics
 * events: a button click and an onboarding question answer built from the selection.
 */
package onboarding.content

import ui.AnalyticsEvent
import android.view.View
import app.items2.OnboardingAnswersItem as ContentPreferenceAnswer
import app.home.MainViewModel
import app.navigation.Navigator as DeepLinkType
import app.items2.OnboardingAnswersItem
import app.parcel.AnalyticsScreen
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.format.AnalyticsHelper
import java.util.concurrent.ConcurrentHashMap

class ClickHandler(
    val fragment: PreferredContentFragment,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            // This is the toolbar's back action; the fragment gives the continue button a
            // different value.
            0 -> {
                (fragment.viewModel.masterCommListener as DeepLinkType?)?.navigateBack()
            }
            else -> {
                val viewModel = fragment.viewModel

                val buttonText = fragment.binding.setButton.text.toString()
                // Only the options that are checked right now are saved and reported. If nothing
                // is checked, an empty list is saved.
                val selectedContent = viewModel.options.filter { it.selected }
                (viewModel.masterCommListener as DeepLinkType?)?.saveSelection(selectedContent)

                val screenState = viewModel.pageInfo
                // The cast throws if `pageInfo.a` is not a `ScreenType`; the view model sets it in
                // `populatePageInfo`.
                val source = (screenState.a as ScreenType).pageId
                val question = AnalyticsScreen.OB_LOGIN

                AnalyticsHelper.trackButtonClick(viewModel.analytics, source, buttonText, "continue")

                // Answers list content-type names and ids list option labels, so the two lists can
                // differ in length. For example, checking "Courses & Masterclasses" and "Breathing
                // Exercises" gives the answers COURSE, MASTERCLASS and BREATHWORK, and the ids are
                // those two labels.
                val preferredItemAnswers = selectedContent.flatMap { it.type }.map { it.name }
                val preferredItemIds = selectedContent.map { it.name }
                val answer: OnboardingAnswersItem = ContentPreferenceAnswer(0, ArrayList(preferredItemAnswers), ArrayList(preferredItemIds))

                val eventDetails = ConcurrentHashMap<String, Any?>()
                eventDetails["question_id"] = answer.questionId
                eventDetails["question_text"] = answer.questionText
                eventDetails["answer_id"] = answer.answerId
                eventDetails["answer_text"] = answer.answerText
                eventDetails["page_name"] = (screenState.a as ScreenType).pageName
                eventDetails["page_id"] = (screenState.a as ScreenType).pageId
                (screenState.g as PageVersion?)?.let { version ->
                    eventDetails["page_version"] = version.version
                }

                val analytics = viewModel.analytics
                AnalyticsHelper.trackEvent(analytics, AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED, eventDetails)
            }
        }
    }
}
