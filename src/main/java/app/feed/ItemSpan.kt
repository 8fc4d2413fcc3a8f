package app.feed

/**
 * How an item is laid out in a feed grid row: the whole row, a half, a fifth or three fifths, or a
 * half laid out horizontally.
 */
enum class ItemSpan {
    FULL,
    HALF,
    ONE_FIFTH,
    THREE_FIFTH,
    HORIZONTAL_HALF
}
