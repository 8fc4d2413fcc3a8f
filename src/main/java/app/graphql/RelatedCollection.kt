package app.graphql

import app.graphql.model.CollectionData

/**
 * A collection related to a single. Data class equality compares both __typename and
 * collectionData.
 */
data class RelatedCollection(
    val __typename: String,
    val collectionData: CollectionData
)
