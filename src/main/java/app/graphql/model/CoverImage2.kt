/*
 * Pairs a type name with signed URL data, printed by toString as CoverImage.
 */
package app.graphql.model

public data class CoverImage2(
  public val typename: String,
  public val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
      "CoverImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
