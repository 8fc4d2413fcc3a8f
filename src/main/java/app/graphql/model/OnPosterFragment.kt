package app.graphql.model

/**
 * Same toString text as PosterData, so log output cannot tell the two apart.
 */
data class OnPosterFragment(
    val __typename: String,

    val posterData: PosterData2
) {
    // String form uses the GraphQL selection name
    override fun toString(): String =
        "OnPoster(__typename=$__typename, posterData=$posterData)"
}
