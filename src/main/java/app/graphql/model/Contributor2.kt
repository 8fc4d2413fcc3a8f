/*
 * Holds a contributor's typename with its contributor data, printed by toString as Contributor.
 */
package app.graphql.model

data class Contributor2(
    val typename: String,
    val contributorData: ContributorData,
) {
    override fun toString(): String = "Contributor(__typename=$typename, contributorData=$contributorData)"
}
