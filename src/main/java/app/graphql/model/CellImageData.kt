/*
 * Pairs a type name with a SignedUrlData; toString prints it as CellImage.
 */
package app.graphql.model

data class CellImageData(
  val __typename: String,
  val signedUrlData: SignedUrlData
) {
  override fun toString(): String = "CellImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
