/*
 * Pairs a type name with signed URL data, and toString prints the label MediumCoverImage.
 */
package app.graphql.model

data class MediumCoverImage3(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString() = "MediumCoverImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
