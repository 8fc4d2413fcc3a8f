/*
 * Same shape as FullCoverImage2, and toString also prints FullCoverImage, so their output looks
 * the same.
 */
package app.graphql.model

data class FullCoverImageRef(
    val __typename: String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "FullCoverImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
