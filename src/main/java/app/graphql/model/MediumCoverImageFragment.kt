/*
 * Pairs a type name with signed URL data, and its toString prints the label MediumCoverImage.
 */
package app.graphql.model

data class MediumCoverImageFragment(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString() = "MediumCoverImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
