package app.feed

/**
 * How an item is laid out in a feed grid row: a half, or a half laid out horizontally.
 */
enum class ItemSpan {
    HALF,
    HORIZONTAL_HALF
}
