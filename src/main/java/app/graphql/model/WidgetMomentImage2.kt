/*
 * A signed-URL image tagged with a type name; toString prints it as __typename.
 */
package app.graphql.model

data class WidgetMomentImage2(
  val typeName: String,
  val signedUrlData: SignedUrlData,
) {
  override fun toString(): String =
    "WidgetMomentImage(__typename=$typeName, signedUrlData=$signedUrlData)"
}
