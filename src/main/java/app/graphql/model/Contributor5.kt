/*
 * Contributor data tagged with a type name; toString labels that name __typename.
 */
package app.graphql.model

public data class Contributor5(
  val typeName: String,
  val contributorData: ContributorData,
) {
  override fun toString(): String =
    "Contributor(__typename=$typeName, contributorData=$contributorData)"
}
