/*
 * Value holder for a variant in which id is the only non-nullable property.
 */
package app.graphql.model

data class SingleVariantData(
  val id: String,
  val label: String?,
  val description: String?,
  val duration: Int?,
  val chapters: List<Chapter>?,
  val playerOptions: PlayerOptions?,
  val userData: SingleVariantUserData?
)
