/*
 * Holds a __typename with its SignedUrlData; toString labels it SmallSquareCoverImage.
 */
package app.graphql.model

data class SmallSquareCoverImage2(
  val __typename: String,
  val signedUrlData: SignedUrlData
) {
  override fun toString(): String = "SmallSquareCoverImage(__typename=${__typename}, signedUrlData=${signedUrlData})"
}
