package app.graphql.model

/**
 * toString reports OnPoster, not PosterData; equality includes __typename.
 */
data class PosterData(
    val __typename: String,
    val posterData: PosterData2
) {
    // String form uses the GraphQL selection name
    override fun toString(): String =
        "OnPoster(__typename=$__typename, posterData=$posterData)"
}
