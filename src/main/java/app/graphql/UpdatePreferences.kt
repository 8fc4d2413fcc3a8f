/*
 * Holds one non-null timezone string, the same field the UpdatePreferences mutation text selects.
 */
package app.graphql

data class UpdatePreferences(
    val timezone: String,
)
