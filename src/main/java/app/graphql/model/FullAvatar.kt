/*
 * Holds a __typename with its SignedUrlData; toString prints both by name.
 */
package app.graphql.model

data class FullAvatar(
  val __typename: String,
  val signedUrlData: SignedUrlData,
) {
  override fun toString(): String = "FullAvatar(__typename=$__typename, signedUrlData=$signedUrlData)"
}
