/*
 * Holds a __typename with its AccessLimitsData; toString prints both by name.
 */
package app.graphql.model

data class Limits(
  val __typename: String,
  val accessLimitsData: AccessLimitsData,
) {
  override fun toString(): String = "Limits(__typename=$__typename, accessLimitsData=$accessLimitsData)"
}
