/*
 * Pairs a __typename with signed URL data; toString labels it without the trailing 2.
 */
package app.graphql.model

data class FullWidthHalfHeightCoverImage2(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString(): String =
        "FullWidthHalfHeightCoverImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
