/*
 * Type name plus access limits data, and toString prints it under the UseFreeDaily label.
 */
package app.graphql

import app.graphql.model.AccessLimitsData

data class UseFreeDailyField(
    val __typename: String,
    val accessLimitsData: AccessLimitsData
) {
    override fun toString(): String = "UseFreeDaily(__typename=$__typename, accessLimitsData=$accessLimitsData)"
}
