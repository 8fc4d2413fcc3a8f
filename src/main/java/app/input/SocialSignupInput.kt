package app.input

import com.apollographql.apollo3.api.Optional

/**
 * A Facebook, Google or Apple account to sign up with: its access token, and the account id when
 * the provider gives one.
 */
data class SocialSignupInput(
  val accessToken: String,
  val id: Optional<String?> = Optional.Absent,
  val facebookId: Optional<String?> = Optional.Absent
)
