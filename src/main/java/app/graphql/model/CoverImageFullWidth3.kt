/*
 * Pairs a type name with signed URL data; toString drops the trailing 3.
 */
package app.graphql.model

data class CoverImageFullWidth3(
  val __typename: String,
  val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
    "CoverImageFullWidth(__typename=$__typename, signedUrlData=$signedUrlData)"
}
