package app.input

import data.model.b0_2
import data.model.d0_2

/**
 * A Facebook, Google or Apple account to sign up with: its access token, and the account id when
 * the provider gives one.
 */
data class SocialSignupInput(
  val accessToken: String,
  val id: d0_2<String?> = b0_2,
  val facebookId: d0_2<String?> = b0_2
)
