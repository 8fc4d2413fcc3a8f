package app.input

import data.model.b0_2
import data.model.d0_2

/**
 * email is a plain non-null String; token must be passed, loginWebLinkPath may be omitted.
 */
data class PasswordlessLoginInput(
  val email: String,
  val loginWebLinkPath: d0_2<String?> = b0_2,
  val token: d0_2<String?>
)
