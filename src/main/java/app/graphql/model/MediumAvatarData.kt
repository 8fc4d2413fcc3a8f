/*
 * Pairs a type name with a SignedUrlData; toString prints it as MediumAvatar.
 */
package app.graphql.model

data class MediumAvatarData(
  val __typename: String,
  val signedUrlData: SignedUrlData
) {
  override fun toString(): String = "MediumAvatar(__typename=$__typename, signedUrlData=$signedUrlData)"
}
