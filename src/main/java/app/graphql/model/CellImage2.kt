/*
 * Pairs a typename with signed URL data; toString labels it CellImage.
 */
package app.graphql.model

data class CellImage2(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString(): String =
        "CellImage(__typename=${typename}, signedUrlData=${signedUrlData})"
}
