package app.onboarding2

/**
 * The kind of a question screen of a survey, which decides how its options show and answer. A
 * type the app does not know is UNKNOWN.
 */
enum class QuestionType {
    /** A prompt with a single call-to-action button. */
    CTA,
    MULTI_CHOICE,
    CHOICE,
    /** A free-text answer. */
    TEXT,
    /** A rating on a scale. */
    SCALE,
    UNKNOWN
}
