/*
 * Pairs a response typename with its quick link data, compared by data-class equality.
 */
package app.graphql.model

data class OnQuickLink(
  val __typename: String,
  val quickLinkData: QuickLinkData,
)
