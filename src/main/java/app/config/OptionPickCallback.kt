package app.config

import app.onboarding2.QuestionOption
import app.onboarding2.QuestionScreen

/**
 * Called when an option row of a single-choice question is picked ([kind] 0 a row under a group
 * header, 1 an ungrouped row): the option answers the question.
 */
class OptionPickCallback(
    private val fragment: QuestionSheetBSFragment,
    private val screen: QuestionScreen,
    private val kind: Int
) : (QuestionOption) -> Unit {

    override fun invoke(option: QuestionOption) {
        fragment.viewModel.onChoiceSelected(screen, option, true)
    }
}
