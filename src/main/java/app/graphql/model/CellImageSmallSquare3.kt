/*
 * Pairs a typename with signed URL data; toString prints the name without its "3" suffix.
 */
package app.graphql.model

data class CellImageSmallSquare3(
    val __typename: String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "CellImageSmallSquare(__typename=${__typename}, signedUrlData=${signedUrlData})"
}
