/*
 * Holds one entry of the rateSingles list, carrying only its id.
 */
package app.graphql

data class RateSingle(
    val id: String
)
