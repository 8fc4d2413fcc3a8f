package sleeptimer

/** What the sleep timer sheet shows: the running timer with its time left, or the duration picker. */
enum class SleepTimerState {
    ACTIVE,
    PICKER
}
