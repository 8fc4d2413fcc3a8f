/*
 * Holds the signup result's __typename alongside its SessionData fragment fields.
 */
package app.graphql

import app.graphql.model.SessionData

data class Signup(
    val __typename: String,
    val sessionData: SessionData,
)
