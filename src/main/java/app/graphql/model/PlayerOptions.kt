/*
 * Pairs a required __typename string with non-null player options data.
 */
package app.graphql.model

data class PlayerOptions(
  val __typename: String,
  val playerOptionsData: PlayerOptionsData
)
