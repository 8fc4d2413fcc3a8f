package app.input

import data.model.b0_2
import data.model.d0_2

/**
 * Every field except radio must be given; only radio defaults to b0_2.
 */
data class TabLastSeenInput(
  val app: d0_2<Long?>,
  val home: d0_2<Long?>,
  val courses: d0_2<Long?>,
  val library: d0_2<Long?>,
  val sleep: d0_2<Long?>,
  val mini: d0_2<Long?>,
  val radio: d0_2<Long?> = b0_2,
  val profile: d0_2<Long?>
)
