package app.graphql

/** The PageInfo fragment of a paged list: how many were skipped and taken, whether more follow, and the total. */
data class PageInfoData(
    val skip: Int,
    val take: Int,
    val more: Boolean,
    val total: Int
)
