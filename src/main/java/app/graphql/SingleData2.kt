package app.graphql

import app.graphql.model.SingleData

/**
 * The single of a single detail response: its fields in singleData, and the collections it is
 * related to (null when the response has none).
 */
data class SingleData2(
    val __typename: String,
    val relatedCollections: List<RelatedCollection>?,
    val singleData: SingleData
)
