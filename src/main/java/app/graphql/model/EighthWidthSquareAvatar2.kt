/*
 * Holds a __typename with its SignedUrlData; toString labels it EighthWidthSquareAvatar.
 */
package app.graphql.model

data class EighthWidthSquareAvatar2(
  val __typename: String,
  val signedUrlData: SignedUrlData
) {
  override fun toString(): String = "EighthWidthSquareAvatar(__typename=${__typename}, signedUrlData=${signedUrlData})"
}
