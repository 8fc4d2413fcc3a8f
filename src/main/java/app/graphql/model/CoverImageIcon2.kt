/*
 * Pairs a typename with signed URL data; toString prints it as CoverImageIcon.
 */
package app.graphql.model

data class CoverImageIcon2(
    val __typename: String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "CoverImageIcon(__typename=${__typename}, signedUrlData=${signedUrlData})"
}
