/*
 * Offers a single value and lower and upper bounds, each independently optional.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class NumberOrRangeInput(
  val value: Optional<Double?>,
  val lower: Optional<Double?>,
  val upper: Optional<Double?>
)
