/*
 * Pairs a GraphQL type name with the collection data for played singles.
 */
package app.graphql

import app.graphql.model.CollectionData

data class PlayedSingles(
    val __typename: String,
    val collectionData: CollectionData
)
