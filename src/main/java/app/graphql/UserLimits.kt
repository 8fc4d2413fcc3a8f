/*
 * Holds the user limits result: typename plus the access limits fragment.
 */
package app.graphql

import app.graphql.model.AccessLimitsData

data class UserLimits(
    val __typename: String,
    val accessLimitsData: AccessLimitsData
)
