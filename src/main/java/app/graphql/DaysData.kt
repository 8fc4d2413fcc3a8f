package app.graphql

/**
 * A streak length in days (the user's current-week streak in UserMetrics).
 */
data class DaysData(
    val days: Int
)
