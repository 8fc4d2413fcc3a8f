/*
 * Pairs a typename with signed URL data; toString labels it SmallSquareCoverImage.
 */
package app.graphql.model

data class SmallSquareCoverImage3(
    val typename : String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "SmallSquareCoverImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
