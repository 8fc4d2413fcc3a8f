package app.input

import data.model.d0_2

/**
 * All three must be passed; nothing here requires lower to be below upper.
 */
data class NumberOrRangeInput(
  val value: d0_2<Double?>,
  val lower: d0_2<Double?>,
  val upper: d0_2<Double?>
)
