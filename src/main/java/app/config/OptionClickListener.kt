package app.config

import android.view.View
import app.onboarding2.QuestionOption
import app.onboarding2.QuestionScreen

/**
 * Click listener of a call-to-action question's two buttons ([index] 0 the main button, 1 the text
 * button below it): either one answers the question with its [option].
 */
class OptionClickListener(
    private val fragment: QuestionSheetBSFragment,
    private val screen: QuestionScreen,
    private val option: QuestionOption,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.onChoiceSelected(screen, option, true)
    }
}
