package app.graphql.model

/**
 * toString reports MediumCellImage rather than the class name MediumCellImage3.
 */
data class MediumCellImage3(
    val __typename: String,
    val signedUrlData: SignedUrlData
) {
    // String form uses the GraphQL selection name
    override fun toString(): String =
        "MediumCellImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
