/*
 * Pairs a typename with SignedUrlData; toString labels the typename field __typename.
 */
package app.graphql.model

data class PosterImageHalfWidthQuarterHeight(
    val typename: String,
    val signedUrlData: SignedUrlData,
) {
    public override fun toString(): String =
            "PosterImageHalfWidthQuarterHeight(__typename=$typename, signedUrlData=$signedUrlData)"
}
