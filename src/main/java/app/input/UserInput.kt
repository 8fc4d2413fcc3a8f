package app.input

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so any subset can be passed by name.
 */
data class UserInput(
  val fullName: Optional<String?> = Optional.Absent,
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val role: Optional<SortOrder?> = Optional.Absent,
  val cohorts: Optional<List<String?>?> = Optional.Absent
)
