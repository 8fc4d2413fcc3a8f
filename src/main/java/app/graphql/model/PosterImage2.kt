/*
 * Pairs a __typename with signed URL data; toString labels it PosterImage.
 */
package app.graphql.model

data class PosterImage2(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString(): String = "PosterImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
