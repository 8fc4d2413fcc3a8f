package app.graphql

/**
 * A streak length in days (the user's current streak in UserMetrics).
 */
data class RateDaysData(
    val days: Int
)
