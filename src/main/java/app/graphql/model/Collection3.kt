package app.graphql.model

/**
 * Holds CollectionData together with the GraphQL __typename it came with.
 */
data class Collection3 (
    val __typename: String,
    val collectionData: CollectionData
) {
    // Printed under the GraphQL type name rather than the Kotlin class name.
    override fun toString(): String = "Collection(__typename=${__typename}, collectionData=${collectionData})"
}
