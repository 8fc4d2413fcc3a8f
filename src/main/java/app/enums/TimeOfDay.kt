package app.enums

/**
 * The part of the day a user practises in (their preferences' practiceTimeOfDay) and that the
 * daily widget keys its items by.
 */
enum class TimeOfDay {
    MORNING,
    AFTERNOON,
    EVENING
}
