package app.config

import android.view.View
import databinding.QuestionOptionTextBinding as ItemQuestionOptionTextBinding
import app.onboarding2.QuestionOption
import app.onboarding2.QuestionScreen

/**
 * Click listener of a text question's two options. Index 0 (the submit button) sends the text in
 * the input as the answer; any other index (the label below it) picks its option without text.
 */
class SubmitClickListener(
    private val fragment: QuestionSheetBSFragment,
    private val screen: QuestionScreen,
    private val binding: ItemQuestionOptionTextBinding,
    private val option: QuestionOption,
    private val index: Int
) : View.OnClickListener {

    /**
     * The input is read at click time, so the text sent is what the field holds then, even if empty.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.viewModel.onTextChoiceSelected(screen, binding.input.text.toString(), option)
            else -> fragment.viewModel.onChoiceSelected(screen, option, true)
        }
    }
}
