package app.coroutines2

/**
 * Where the viewport stands in the loaded pages: the offsets of the first and last pages, and
 * how many loaded items lie before and after what is shown.
 */
interface o4_2 {
    val originalPageOffsetFirst: Int
    val originalPageOffsetLast: Int
    val presentedItemsBefore: Int
    val presentedItemsAfter: Int
}
