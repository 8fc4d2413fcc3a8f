/*
 * Holds a user, media strategy and token, with expiresAt and createdAt typed as Any.
 */
package app.graphql.model

import app.input.MediaStrategy

data class SessionData(
  val user: User,
  val strategy: MediaStrategy,
  val token: String,
  val expiresAt: Any,
  val createdAt: Any
)
