package app.feed

/**
 * How much of a feed grid row an item takes: the whole row, a half, a quarter or three quarters.
 * UNKNOWN is an item that does not say.
 */
enum class SpanSize {
    FULL,
    HALF,
    QUARTER,
    THREE_QUARTER,
    UNKNOWN
}
