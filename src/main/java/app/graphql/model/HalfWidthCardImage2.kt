/*
 * Pairs a type name with signed URL data; toString drops the trailing 2.
 */
package app.graphql.model

data class HalfWidthCardImage2(
  val __typename: String,
  val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
    "HalfWidthCardImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
