/*
 * Carries only a Google access token for signup or login.
 */
package app.input

data class GoogleSignupLoginInput(
  val accessToken: String
)
