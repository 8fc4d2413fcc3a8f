/*
 * Requires email and an explicit token, while loginWebLinkPath defaults to Absent.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class PasswordlessLoginInput(
  val email: String,
  val loginWebLinkPath: Optional<String?> = Optional.Absent,
  val token: Optional<String?>
)
