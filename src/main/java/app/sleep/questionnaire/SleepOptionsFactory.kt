/*
 * Supplies the follow-up questions of the sleep questionnaire as zero-argument functions, so
 * SleepQuestionnaireViewModel can hand an instance straight to lazy. Each Question is built from
 * strings of the view model's stringResources and has two choices. Both choices have a null
 * question, so neither follow-up leads to a further question.
 */
package app.sleep.questionnaire

import app.sleep.recommendation.SleepStoryType
import app.sleep.recommendation.SleepVoice
import app.survey.Choice
import app.survey.Question
import app.survey.SleepVoiceChoice
import app.survey.StoryChoice
import app.parcel.AnalyticsScreen
import com.daltetia.android.R
import kotlin.jvm.internal.Lambda

/** Builds the follow-up question selected by [id]: 0 for the story audience, otherwise the voice. */
class SleepOptionsFactory(
    val viewModel: SleepQuestionnaireViewModel,
    val id: Int,
) : Lambda<Question>(0), () -> Question {

    /**
     * This is a getter, not a stored value: each read builds a new Question and reads the strings
     * again, so the only caching comes from the lazy delegate that calls invoke once.
     */
    val question: Question
        get() {
            // Only id 0 selects the story audience question; any other id, not just 1, builds the
            // male and female voice question.
            return when (id) {
                // The Question's own type holds null, while each choice holds a concrete value,
                // for example StoryChoice(SleepStoryType.KIDS) paired with the analytics button
                // SLEEP_STORY_KIDS.
                0 -> Question(
                    title = viewModel.stringResources.getFormattedString(emptyArray(), R.string.sleep_story_choice_title),
                    description = viewModel.stringResources.getFormattedString(emptyArray(), R.string.sleep_story_choice_desc),
                    choices = listOf(
                        Choice(value = viewModel.stringResources.getFormattedString(emptyArray(), R.string.story_kids), label = viewModel.stringResources.getFormattedString(emptyArray(), R.string.story_kids_colored_text), type = StoryChoice(SleepStoryType.KIDS), buttonType = AnalyticsScreen.SLEEP_STORY_KIDS, question = null),
                        Choice(value = viewModel.stringResources.getFormattedString(emptyArray(), R.string.story_adults), label = viewModel.stringResources.getFormattedString(emptyArray(), R.string.story_adults_colored_text), type = StoryChoice(SleepStoryType.ADULT), buttonType = AnalyticsScreen.SLEEP_STORY_ADULTS, question = null),
                    ),
                    type = StoryChoice(null),
                )

                else -> Question(
                    title = viewModel.stringResources.getFormattedString(emptyArray(), R.string.sleep_questions_voice_title),
                    description = viewModel.stringResources.getFormattedString(emptyArray(), R.string.sleep_questions_voice_desc),
                    choices = listOf(
                        Choice(value = viewModel.stringResources.getFormattedString(emptyArray(), R.string.sleep_questions_voice_choice_1), label = viewModel.stringResources.getFormattedString(emptyArray(), R.string.sleep_questions_voice_choice_1_colored_text), type = SleepVoiceChoice(SleepVoice.MALE), buttonType = AnalyticsScreen.SLEEP_VOICE_MALE, question = null),
                        Choice(value = viewModel.stringResources.getFormattedString(emptyArray(), R.string.sleep_questions_voice_choice_2), label = viewModel.stringResources.getFormattedString(emptyArray(), R.string.sleep_questions_voice_choice_2_colored_text), type = SleepVoiceChoice(SleepVoice.FEMALE), buttonType = AnalyticsScreen.SLEEP_VOICE_FEMALE, question = null),
                    ),
                    type = SleepVoiceChoice(null),
                )
            }
        }

    /**
     * Both branches return the same getter. The split by id happens inside question, so id 1 or
     * any other non-zero id yields the voice question.
     */
    override fun invoke(): Question {
        return when (id) {
            0 -> question
            else -> question
        }
    }
}
