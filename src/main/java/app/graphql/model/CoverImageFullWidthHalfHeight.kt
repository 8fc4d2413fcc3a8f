/*
 * Holds a full-width half-height cover image's typename together with its signed URL data.
 */
package app.graphql.model

data class CoverImageFullWidthHalfHeight(
    val typename: String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String = "CoverImageFullWidthHalfHeight(__typename=$typename, signedUrlData=$signedUrlData)"
}
