package app.input

import data.model.b0_2
import data.model.d0_2

/**
 * Every field except radio must be given; only radio defaults to b0_2.
 */
data class TabLastSeenInput(
  val app: d0_2,
  val home: d0_2,
  val courses: d0_2,
  val library: d0_2,
  val sleep: d0_2,
  val mini: d0_2,
  val radio: d0_2 = b0_2,
  val profile: d0_2
)
