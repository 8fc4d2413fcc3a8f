/*
 * Holds an optional average rating and an optional total count.
 */
package app.graphql.model

data class Ratings (
    val average: Double?,
    val total: Int?
)
