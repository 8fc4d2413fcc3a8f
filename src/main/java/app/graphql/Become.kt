/*
 * Holds the become result: its GraphQL typename and its session data fragment.
 */
package app.graphql

import app.graphql.model.SessionData

data class Become(
    val __typename: String,
    val sessionData: SessionData
)
