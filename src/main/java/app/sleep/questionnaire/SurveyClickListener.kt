/*
 * Turns taps in the questionnaire and question-sheet screens into answers, navigation, analytics,
 * video playback or date-picker handling. One listener class covers several kinds of click: the
 * integer type picks a branch, and that branch casts the untyped owner, target and value slots to
 * the objects it needs. Answers go into the view model's answer store first. Only then does the
 * code move to the next question, submit, or select an option, and each tracked event is sent
 * last. If the caller passes objects that do not match the type, the click throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sleep.questionnaire

import app.format.AnalyticsHelper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import logging.Logger2 as AppLogger
import io.intercom.android.sdk.survey.ui.models.Answer
import kotlin.jvm.internal.Ref
import app.config.OptionIdMatcher
import app.config.QuestionSheetBSFragment
import app.config.QuestionSheetViewModel
import app.parcel.ScreenType
import app.onboarding2.QuestionAnswer
import app.onboarding2.QuestionOption
import app.onboarding2.QuestionScreen as QuestionSheetState
import app.survey.Choice
import app.survey.SleepVoiceChoice as NumberChoiceType
import app.survey.Question
import com.google.android.material.timepicker.MaterialTimePicker
import app.survey.StoryChoice as ScaleChoiceType
import app.survey.SleepTypeChoice as TextChoiceType
import ui.AnalyticsEvent as EventType

/**
 * What owner, target and value mean depends on type, so every constructor call must pass them in
 * the order its branch casts them.
 */
class SurveyClickListener(
	val owner: Any?,
	val target: Any?,
	val value: Any?,
	val type: Int,
) : View.OnClickListener {
	override fun onClick(view: View) {
		// type selects which click handler this instance stands for
		when (type) {
			// SurveyObserver builds this branch for each choice row, passing the fragment, the
			// question and the choice.
			0 -> {
				val fragment = owner as QuestionnaireBottomSheetFragment
				val q = target as Question
				val c = value as Choice
				val vm = fragment.viewModel as SleepQuestionnaireViewModel

				(vm.logger as AppLogger).log(TAG, "onChoiceSelected - question: ${q.title}; choice: ${c.type}")

				// The question's type picks which answer field is written. The choice's type is
				// cast with as?, so a mismatched choice writes null instead of throwing. When
				// answers is null, nothing is recorded.
				when (q.type) {
					is TextChoiceType -> vm.answers?.sleepType = (c.type as? TextChoiceType)?.value
					is NumberChoiceType -> vm.answers?.voice = (c.type as? NumberChoiceType)?.value
					is ScaleChoiceType -> vm.answers?.story = (c.type as? ScaleChoiceType)?.value
					else -> {}
				}

				// The answer is stored before this step, so submitAnswers sees the final choice.
				// Submission happens only when the chosen option has no follow-up question.
				val nextQuestion = c.question
				if (nextQuestion != null) {
					vm.optionsLiveData.value = nextQuestion
				} else {
					vm.submitAnswers()
				}

				AnalyticsHelper.trackButtonClick(
					vm.analytics,
					(vm.pageInfo.a as ScreenType).pageId,
					c.value,
					c.buttonType.value,
				)
			}
			1 -> {
				val fragment = owner as QuestionSheetBSFragment
				val q = target as QuestionSheetState
				@Suppress("UNCHECKED_CAST")
				val selectedChoices = value as Set<QuestionOption>
				val vm = fragment.viewModel as QuestionSheetViewModel

				(vm.logger as AppLogger).log(
					TAG,
					"onMultipleChoicesSelected - question: ${q.title}; choices: $selectedChoices",
				)

				// For example, option ids "a" and "b" become "a|b". An empty set gives an empty
				// answer value.
				val choiceOrIds = selectedChoices.joinToString(separator = "|", transform = QuestionOption::id)
				val answer = QuestionAnswer(
					questionId = q.id,
					answerValue = choiceOrIds,
				)
				// Entries matched by OptionIdMatcher for this question are removed before the new
				// answer is added.
				with(vm.answers) {
					removeAll(OptionIdMatcher(q, 1))
					add(answer)
				}

				// Only the first option in the set's iteration order triggers handleChoiceAction,
				// and an empty set skips it.
				selectedChoices
					.firstOrNull()
					?.let { selectedChoice ->
						vm.handleChoiceAction(q, selectedChoice, true)
					}
				val choiceIds = ArrayList(selectedChoices.map(QuestionOption::id))
				val choiceTexts = ArrayList(selectedChoices.map(QuestionOption::label))

				vm.trackQuestionSheetEvent(
					q,
					choiceIds,
					choiceTexts,
					event = EventType.QUESTION_SHEET_ANSWER_SELECTED,
				)
			}
			// The Ref is shared with the code that built this listener, so a chosen option carries
			// over between clicks.
			2 -> {
				@Suppress("UNCHECKED_CAST")
				val optionsRef = owner as Ref.ObjectRef<Any?>
				val q = target as QuestionSheetState
				val fragment = value as QuestionSheetBSFragment

				if (optionsRef.element == null) {
					// The default is the middle option. With 5 or 4 grouped options it is index 2.
					// With none, getOrNull gives null and the next line returns without selecting.
					optionsRef.element = q.groupedOptions.getOrNull(q.groupedOptions.size / 2) as? QuestionOption
				}

				val option = optionsRef.element as QuestionOption? ?: return
				val binding = fragment.binding
				binding?.scrollView?.setScrollingEnabled(true)
				(fragment.viewModel as QuestionSheetViewModel).onChoiceSelected(q, option, true)
			}
			3 -> {
				// The thumbnail gives way to the video, which starts loading.
				(owner as ImageView).visibility = View.GONE
				(target as WebView).loadUrl(value as String)
			}
			else -> {
				// Forwards the picker, the answer, the callback and the clicked view unchanged.
				@Suppress("UNCHECKED_CAST")
				DatePickerQuestionKt.b(
					owner as MaterialTimePicker,
					target as Answer,
					value as (Answer) -> Unit,
					view,
				)
			}
		}
	}

	companion object {
		const val TAG = "SurveyClickListener"
	}
}
