package app.course.items

/**
 * The state of a session of a course, shown as the icon of its row. Holders choose the icon by
 * ordinal: NEXT the play icon, LOCKED the lock, WATCHED the tick, DEFAULT none.
 */
enum class SessionState {
    /** The session to play next. */
    NEXT,
    /** The session needs a subscription. */
    LOCKED,
    WATCHED,
    DEFAULT
}
