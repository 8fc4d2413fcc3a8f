/*
 * Pairs a GraphQL type name with a session's data.
 */
package app.graphql

import app.graphql.model.SessionData as SessionModel

data class Session(
    val __typename: String,
    val sessionData: SessionModel
)
