package app.input

import com.apollographql.apollo3.api.Optional

/**
 * Only email is required; both other fields default to Optional.Absent when omitted.
 */
data class PasswordlessSignupInput(
  val email: String,
  val loginWebLinkPath: Optional<String?> = Optional.Absent,
  val allowLogin: Optional<Boolean?> = Optional.Absent
)
