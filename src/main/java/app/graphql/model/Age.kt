/*
 * An age as an optional exact value plus optional lower and upper bounds.
 */
package app.graphql.model

data class Age(
  val value: Int?,
  val lower: Int?,
  val upper: Int?,
)
