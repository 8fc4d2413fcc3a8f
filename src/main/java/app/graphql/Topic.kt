/*
 * Holds a topic: its GraphQL typename and NonAuthTagData fragment.
 */
package app.graphql

import app.graphql.model.NonAuthTagData

data class Topic(
    val __typename: String,
    val nonAuthTagData: NonAuthTagData
)
