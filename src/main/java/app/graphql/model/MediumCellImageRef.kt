package app.graphql.model

/**
 * toString reports MediumCellImage, the same text as MediumCellImage3 and MediumCellImageAlt.
 */
data class MediumCellImageRef(
    val __typename: String,
    val signedUrlData: SignedUrlData
) {
    // String form uses the GraphQL selection name
    override fun toString(): String =
        "MediumCellImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
