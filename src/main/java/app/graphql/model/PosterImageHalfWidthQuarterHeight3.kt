/*
 * Holds a type name and signed URL data, and toString prints the label
 * PosterImageHalfWidthQuarterHeight without the trailing 3.
 */
package app.graphql.model

data class PosterImageHalfWidthQuarterHeight3(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString() = "PosterImageHalfWidthQuarterHeight(__typename=$typename, signedUrlData=$signedUrlData)"
}
