/*
 * Holds one result object's __typename alongside its TabBadgesData fragment fields.
 */
package app.graphql

import app.graphql.model.TabBadgesData

data class BadgeCount(
    val __typename: String,
    val tabBadgesData: TabBadgesData,
)
