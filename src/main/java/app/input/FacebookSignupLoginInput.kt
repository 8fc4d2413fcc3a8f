/*
 * Pairs a Facebook access token with a Facebook id for signup or login.
 */
package app.input

data class FacebookSignupLoginInput(
  val accessToken: String,
  val facebookId: String
)
