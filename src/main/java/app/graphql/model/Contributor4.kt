/*
 * Pairs a GraphQL type name with contributor data, and its toString prints the type as
 * Contributor.
 */
package app.graphql.model

public data class Contributor4(
    public val __typename: String,
    public val contributorData: ContributorData,
) {
    override fun toString(): String =
        "Contributor(__typename=$__typename, contributorData=$contributorData)"
}
