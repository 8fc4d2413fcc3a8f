/*
 * Groups a MixedResultType with a mutable ArrayList of Item2 entries.
 */
package app.graphql.model

import app.input.MixedResultType

data class Results(
  val type: MixedResultType,
  val items: ArrayList<Item2>
) {
  override fun toString(): String = "Results(type=${type}, items=${items})"
}
