package app.model3

/**
 * The state of playback as the player screens show it. Observers branch on the ordinal too, so the
 * order stands: 0 loading, 1 buffering, 2 playing, 3 paused, 4 stopped, 5 completed.
 */
enum class PlayerState {
    /** The media is being fetched or buffered before playback can go on; the spinner shows. */
    LOADING,
    /** Buffering that needs no spinner. */
    BUFFERING,
    PLAYING,
    PAUSED,
    STOPPED,
    /** The media played to its end; the screen hands the engine to its lifecycle. */
    COMPLETED,
    /** Playback went on after a pause. */
    RESUMED,
    /** Playback was stopped and rewound, as when the sleep timer ends. */
    RESET,
    /** The engine reached the end of the current chapter. */
    ENDED,
    /** The engine reported a state the screen does not show. */
    DISABLED
}
