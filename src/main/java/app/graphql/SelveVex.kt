package app.graphql

import app.graphql.model.SelveVexFragment

/**
 * __typename holds the concrete response type, and the fragment carries its fields.
 */
data class SelveVex(
    val __typename: String,
    val selveVexFragment: SelveVexFragment,
)
