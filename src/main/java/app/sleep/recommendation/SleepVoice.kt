package app.sleep.recommendation

/** The voice a guided sleep meditation is wanted in; sent by name. */
enum class SleepVoice {
    MALE,
    FEMALE
}
