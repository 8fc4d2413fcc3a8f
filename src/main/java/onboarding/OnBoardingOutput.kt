package onboarding

import app.enums.TimeOfDay
import sources.InfoCategory

/**
 * The answers given in onboarding, as the curating screen turns them into settings. Each answer is
 * null (or empty) while its question was not answered.
 */
class OnBoardingOutput(
    /** The topics picked to follow. */
    val topics: List<Topic> = emptyList(),
    val timeOfDay: TimeOfDay? = null,
    /** The key of the meditation experience answer (an [app.enums.Experience] name). */
    val experience: String? = null,
    val goal: String? = null,
    val remindersEnabled: Boolean = false,
    /** The keys of the OS version and device answers. */
    val osAnswer: String? = null,
    val deviceAnswer: String? = null,
    val activityAnswers: List<ActivityAnswer>? = null,
    val extraAnswers: ExtraAnswers? = null,
    /** Where the user heard of the app. */
    val source: InfoCategory? = null,
) {
    /** A picked topic; [key] is its tag id. */
    class Topic(val key: String)

    /** The activities picked in one answer of the activity question. */
    class ActivityAnswer(val activities: List<String>)

    /** Answers no field above holds, by question key. */
    class ExtraAnswers(private val answers: Map<String, String>) {
        fun asMap(): Map<String, String> = answers
    }
}
