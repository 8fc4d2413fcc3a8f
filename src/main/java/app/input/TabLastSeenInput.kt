package app.input

import com.apollographql.apollo3.api.Optional

/**
 * Every field except radio must be given; only radio defaults to Optional.Absent.
 */
data class TabLastSeenInput(
  val app: Optional<Long?>,
  val home: Optional<Long?>,
  val courses: Optional<Long?>,
  val library: Optional<Long?>,
  val sleep: Optional<Long?>,
  val mini: Optional<Long?>,
  val radio: Optional<Long?> = Optional.Absent,
  val profile: Optional<Long?>
)
