package app.listener2

/**
 * The dialogs the player's host is asked to open over the player. MediaPlayerObserver picks the
 * sheet by ordinal: RATING (2), SLEEP_TIMER (4) and AMBIENT_SOUNDS (5) open one; for ordinals 0, 1
 * and 3, which nothing in this build names or posts, it only hides the overlay.
 */
enum class DialogType {
    NO_SHEET_0,
    NO_SHEET_1,
    RATING,
    NO_SHEET_3,
    SLEEP_TIMER,
    AMBIENT_SOUNDS
}
