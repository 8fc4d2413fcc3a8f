package app.input

import data.model.b0_2
import data.model.d0_2

/**
 * Every field defaults to b0_2, so any subset can be passed by name.
 */
data class UserInput(
  val fullName: d0_2<String?> = b0_2,
  val firstName: d0_2<String?> = b0_2,
  val lastName: d0_2<String?> = b0_2,
  val email: d0_2<String?> = b0_2,
  val role: d0_2<SortOrder?> = b0_2,
  val cohorts: d0_2<List<String?>?> = b0_2
)
