/*
 * Holds a type name with its signed URL data, and toString shows the name under the key
 * __typename.
 */
package app.graphql.model

data class FullWidthHalfHeightCoverImage(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString() = "FullWidthHalfHeightCoverImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
