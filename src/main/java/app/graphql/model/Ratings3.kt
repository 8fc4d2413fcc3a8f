/*
 * Holds an optional average rating and an optional total count.
 */
package app.graphql.model

data class Ratings3(
  val average: Double?,
  val total: Int?
) {
  override fun toString(): String =
    "Ratings(average=${average}, total=${total})"
}
