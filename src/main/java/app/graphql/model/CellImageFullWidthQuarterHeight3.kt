/*
 * Pairs a type name with signed URL data; toString drops the trailing 3.
 */
package app.graphql.model

data class CellImageFullWidthQuarterHeight3(
  val __typename: String,
  val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
    "CellImageFullWidthQuarterHeight(__typename=$__typename, signedUrlData=$signedUrlData)"
}
