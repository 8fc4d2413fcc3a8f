package app.graphql.model

/**
 * toString reports MediumCoverImage, not the class name MediumCoverImage2.
 */
data class MediumCoverImage2(
    val __typename: String,
    val signedUrlData: SignedUrlData
) {
    // String form uses the GraphQL selection name
    override fun toString(): String =
        "MediumCoverImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
