/*
 * Signed-URL image data tagged with a type name, printed under the __typename label.
 */
package app.graphql.model

data class FullWidthHalfHeightCoverImage3(
  val typeName: String,
  val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
    "FullWidthHalfHeightCoverImage(__typename=$typeName, signedUrlData=$signedUrlData)"
}
