package app.graphql.model

/**
 * Holds SingleData together with the GraphQL __typename it came with.
 */
data class OnSingleData (
    val __typename: String,
    val singleData: SingleData
) {
    // Printed under the GraphQL type name rather than the Kotlin class name.
    override fun toString(): String = "OnSingle(__typename=${__typename}, singleData=${singleData})"
}
