/*
 * Holds a __typename with SignedUrlData; toString labels it PosterImageHalfWidthQuarterHeight,
 * without the 2.
 */
package app.graphql.model

data class PosterImageHalfWidthQuarterHeight2(
  val __typename: String,
  val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
    "PosterImageHalfWidthQuarterHeight(__typename=$__typename, signedUrlData=$signedUrlData)"
}
