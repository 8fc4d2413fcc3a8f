/*
 * Holds a typename and quick link data; toString prints it under the name OnQuickLink.
 */
package app.graphql.model

data class QuickLinkSummary(
  val __typename: String,
  val quickLinkData: QuickLinkData,
) {
  override fun toString(): String = "OnQuickLink(__typename=${__typename}, quickLinkData=${quickLinkData})"
}
