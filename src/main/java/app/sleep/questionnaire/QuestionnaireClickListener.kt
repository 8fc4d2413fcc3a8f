package app.sleep.questionnaire

import android.view.View

/**
 * A button of the questionnaire sheet; [kind] 0 is the error view's retry: it sends the answers
 * again.
 */
class QuestionnaireClickListener(
	val fragment: QuestionnaireBottomSheetFragment,
	val kind: Int,
) : View.OnClickListener {
	override fun onClick(view: View) {
		(fragment.viewModel as SleepQuestionnaireViewModel).submitAnswers()
	}
}
