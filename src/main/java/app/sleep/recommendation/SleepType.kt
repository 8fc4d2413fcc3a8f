package app.sleep.recommendation

/** The kind of sleep content the questionnaire's first question asks for; sent by name. */
enum class SleepType {
    MEDITATION,
    STORY,
    MUSIC,
    SOUND
}
