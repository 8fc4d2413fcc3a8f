/*
 * Holds a cover image's typename together with its signed URL data.
 */
package app.graphql.model

data class CoverImage(
    val typename: String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String = "CoverImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
