/*
 * A quick link with a required id; title, subtitle, the untyped icon and deepLink are optional.
 */
package app.graphql.model

data class QuickLinkData(
  val id: String,
  val nullableTitle: String?,
  val subtitle: String?,
  val icon: Any?,
  val deepLink: String?,
)
