/*
 * Pairs a typename with signed URL data; toString shows both fields.
 */
package app.graphql.model

data class CoverImageFullWidth(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString(): String =
        "CoverImageFullWidth(__typename=${typename}, signedUrlData=${signedUrlData})"
}
