/*
 * Pairs __typename with SignedUrlData; toString prints the name FullCoverImage, without the 2.
 */
package app.graphql.model

data class FullCoverImage2(
    val __typename: String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "FullCoverImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
