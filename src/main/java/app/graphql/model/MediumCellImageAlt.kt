package app.graphql.model

/**
 * toString shares the MediumCellImage text, so logs cannot tell these classes apart.
 */
data class MediumCellImageAlt(
    val __typename: String,
    val signedUrlData: SignedUrlData
) {
    // String form uses the GraphQL selection name
    override fun toString(): String =
        "MediumCellImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
