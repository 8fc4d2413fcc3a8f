/*
 * Pairs a __typename with the ButtonData it carries.
 */
package app.graphql.model

data class WebLink(
  val __typename: String,
  val buttonData: ButtonData
) {
  override fun toString(): String = "WebLink(__typename=${__typename}, buttonData=${buttonData})"
}
