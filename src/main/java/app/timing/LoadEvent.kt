package app.timing

/** What a debug wait-time measurement timed: the share image load before the share sheet opens. */
enum class LoadEvent {
    SHARE_CREATE_IMAGE_LOAD
}
