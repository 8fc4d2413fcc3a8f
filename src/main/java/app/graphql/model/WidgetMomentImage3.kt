/*
 * Pairs a type name with signed URL data; toString labels them WidgetMomentImage and __typename.
 */
package app.graphql.model

public data class WidgetMomentImage3(
  public val typename: String,
  public val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
      "WidgetMomentImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
