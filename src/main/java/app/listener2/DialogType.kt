package app.listener2

/** The dialogs the player's host opens over the player. */
enum class DialogType {
    SLEEP_TIMER,
    RATING,
    AMBIENT_SOUNDS
}
