package app.sleep.recommendation

/**
 * The sleep questionnaire's answers so far, which the recommendation is asked for with; an
 * unanswered question is null.
 */
class SleepQuestionnaireState(
    var sleepType: SleepType? = null,
    var voice: SleepVoice? = null,
    var story: SleepStoryType? = null
)
