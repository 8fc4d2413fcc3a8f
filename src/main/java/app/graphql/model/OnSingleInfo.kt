package app.graphql.model

/**
 * Wraps SingleInfo together with the GraphQL __typename it came with.
 */
data class OnSingleInfo (
    val __typename: String,
    val singleInfo: SingleInfo
) {
    // Printed under the GraphQL type name rather than the Kotlin class name.
    override fun toString(): String = "OnSingle(__typename=${__typename}, singleInfo=${singleInfo})"
}
