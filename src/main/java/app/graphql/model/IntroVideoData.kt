package app.graphql.model

/**
 * Equality covers __typename too; toString reports IntroVideo, not the class name.
 */
data class IntroVideoData (
    val __typename: String,
    val singleData: SingleData
) {
    // String form uses the GraphQL selection name
    override fun toString(): String =
        "IntroVideo(__typename=$__typename, singleData=$singleData)"
}
