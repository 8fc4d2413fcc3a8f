package app.sleep.recommendation

/** Who a sleep story is for; sent by name. */
enum class SleepStoryType {
    KIDS,
    ADULT
}
