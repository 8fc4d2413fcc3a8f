/*
 * Holds a __typename and contributor info, and toString prints the type name as Contributor.
 */
package app.graphql.model

public data class Contributor3(
    public val __typename: String,
    public val contributorInfo: ContributorInfo,
) {
    override fun toString(): String = "Contributor(__typename=$__typename, contributorInfo=$contributorInfo)"
}
