/*
 * Wraps an optional list of player actions, and a null list stays distinct from an empty one.
 */
package app.graphql.model

data class PlayerOptionsData(
  val actions: List<app.input.PlayerActionDto>?,
)
