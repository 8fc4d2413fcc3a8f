package app.input

import data.model.b0_2
import data.model.d0_2

/**
 * Only email is required; both other fields default to b0_2 when omitted.
 */
data class PasswordlessSignupInput(
  val email: String,
  val loginWebLinkPath: d0_2<String?> = b0_2,
  val allowLogin: d0_2<Boolean?> = b0_2
)
