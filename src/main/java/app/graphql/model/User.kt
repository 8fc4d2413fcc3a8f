/*
 * Holds a __typename with its UserAccountData; toString prints both by name.
 */
package app.graphql.model

data class User(
  val __typename: String,
  val userData: UserAccountData,
) {
  override fun toString(): String = "User(__typename=$__typename, userData=$userData)"
}
