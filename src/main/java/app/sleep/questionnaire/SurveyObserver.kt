/*
 * Renders the questionnaire bottom sheet from the values it observes. The integer type picks what
 * an emitted value means: a question to show, a signal to dismiss, the animation's visibility, or
 * the error state. Question emissions rebuild the choice rows. Each row is tagged "choice_view" so
 * a later question or error change can remove it, and each row's click goes back through
 * SurveyClickListener branch 0. That listener updates the view model, which may emit the next
 * question here.
 */
package app.sleep.questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.daltetia.android.R
import androidx.core.content.ContextCompat as ContextColors
import databinding.QuestionnaireChoiceBinding as ItemQuestionnaireChoiceBinding
import databinding.ErrorViewWithButtonBinding as LayoutErrorViewWithButtonBinding
import androidx.databinding.DataBindingUtil
import app.databinding.LottieContentBinding
import app.survey.Question
import app.imageload.colorSubstrings
import app.ops.TensorOps.Companion.setMarginTop

/**
 * The emitted value is cast per branch, so each instance must observe a value of the matching
 * type.
 */
class SurveyObserver(
	val fragment: QuestionnaireBottomSheetFragment,
	val type: Int,
) : Observer<Any?> {
	override fun onChanged(new: Any?) {
		// type selects which of the fragment's observed values this instance handles
		when (type) {
			0 -> {
				val q = new as Question?
				if (q != null) {
					// Old rows are removed first, so a new question replaces the previous choices
					// instead of adding to them.
					fragment.removeViewsByTag("choice_view")
					(fragment.binding as? LottieContentBinding)?.descriptionView?.text = q.description
					(fragment.binding as? LottieContentBinding)?.headingView?.text = q.title
					for (choice in q.choices) {
						val inflater = LayoutInflater.from(fragment.context)
						val root = (fragment.binding as? LottieContentBinding)?.root
						// The binding's root is passed only as the parent for inflation. The row
						// is added to contentLayout afterwards.
						val choiceBinding = DataBindingUtil.inflate<ItemQuestionnaireChoiceBinding>(
							inflater, R.layout.item_questionnaire_choice,
							root as? ViewGroup,
							false,
						)
						val view = choiceBinding.root
						view.setMarginTop(
							fragment.resources.getDimensionPixelSize(R.dimen.space_2x),
							true,
						)
						val label = choice.label
						val tv = choiceBinding.statusText
						val answer = choice.value
						val context = fragment.context
						// The label is coloured inside the choice's value text. If the label is
						// null, or the fragment has no context, the plain value is shown.
						if (label != null && context != null) {
							tv.text = colorSubstrings(
								answer, arrayOf(label),
								ContextColors.getColor(
									context,
									R.color.colorSleepSecondary,
								),
							)
						} else {
							tv.text = answer
						}
						// This tag must match the one removeViewsByTag is given when rows are
						// cleared.
						view.tag = "choice_view"
						(fragment.binding as? LottieContentBinding)?.contentLayout?.addView(view)
						view
							.setOnClickListener(
								SurveyClickListener(
									fragment,
									q,
									choice,
									0,
								),
							)
					}
				}
			}
			1 -> {
				// Any emission, null included, dismisses the sheet.
				fragment.dismiss()
			}
			2 -> {
				// A null value is ignored and leaves the animation's visibility as it was.
				val b = new as Boolean?
				if (b != null) {
					(fragment.binding as? LottieContentBinding)?.animationView?.visibility =
						if (b) View.VISIBLE else View.GONE
				}
			}
			else -> {
				val b = new as Boolean?
				if (b != null) {
					if (b) {
						// True swaps the content for the error layout. False only clears the
						// tagged choice rows.
						fragment.removeViewsByTag(null)
						val inflater = LayoutInflater.from(fragment.context)
						val root = (fragment.binding as? LottieContentBinding)?.root
						val choiceBinding = DataBindingUtil.inflate<LayoutErrorViewWithButtonBinding>(
							inflater, R.layout.layout_error_view_with_button,
							root as? ViewGroup,
							false,
						)
						choiceBinding.root.setMarginTop(
							fragment.resources.getDimensionPixelSize(R.dimen.space_8x),
							true,
						)
						(fragment.binding as? LottieContentBinding)?.contentLayout?.addView(
							choiceBinding.root,
						)
						// The action button is nullable, so it only gets a listener when the
						// layout provides it.
						choiceBinding.actionButton?.setOnClickListener(
							QuestionnaireClickListener(fragment, 0),
						)
					} else {
						fragment.removeViewsByTag("choice_view")
					}
				}
			}
		}
	}
}
