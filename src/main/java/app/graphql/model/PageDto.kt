package app.graphql.model

/** One page of a paged result: how many were skipped, how many taken, and how many there are in all. */
data class PageDto(
    val skip: Int,
    val take: Int,
    val total: Int
)
