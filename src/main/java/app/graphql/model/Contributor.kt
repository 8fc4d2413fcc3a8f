/*
 * Pairs a typename with contributor data, printed with the key __typename.
 */
package app.graphql.model

data class Contributor(
    val typename: String,
    val contributorData: ContributorData
) {
    override fun toString(): String =
        "Contributor(__typename=${typename}, contributorData=${contributorData})"
}
