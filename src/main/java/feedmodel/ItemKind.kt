package feedmodel

/**
 * How a nested feed list lays an item out, by which it spaces the items: [ITEM] one row (each
 * item after the first keeps a gap before it), [STREAM] two rows filled column by column (the
 * second row's items, at odd indexes, stand a little lower). See app.feed.FeedItem.getKind.
 */
enum class ItemKind {
    ITEM,
    STREAM
}
