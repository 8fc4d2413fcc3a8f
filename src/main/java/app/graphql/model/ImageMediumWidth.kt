/*
 * Pairs a typename with SignedUrlData; toString prints both under __typename and signedUrlData.
 */
package app.graphql.model

data class ImageMediumWidth(
    val typename: String,
    val signedUrlData: SignedUrlData,
) {
    public override fun toString(): String = "ImageMediumWidth(__typename=$typename, signedUrlData=$signedUrlData)"
}
