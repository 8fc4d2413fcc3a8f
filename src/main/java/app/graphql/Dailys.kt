package app.graphql

/**
 * One page of dailys: the items in server order and the page they came from. Both are required.
 */
data class Dailys(
    val items: List<Daily>,
    val page: PageInfoData,
)
