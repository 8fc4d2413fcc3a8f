package app.feed

/**
 * How much of a feed grid row an item takes: the full row, a fifth, three fifths, a half, or a
 * half laid out horizontally.
 */
enum class ItemSpan {
    FULL,
    ONE_FIFTH,
    THREE_FIFTH,
    HALF,
    HORIZONTAL_HALF
}
