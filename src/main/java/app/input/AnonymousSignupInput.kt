/*
 * Holds the single device id needed for an anonymous signup.
 */
package app.input

data class AnonymousSignupInput(
  val deviceId: String
)
