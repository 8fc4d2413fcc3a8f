package app.graphql

/**
 * A streak length in days (the user's longest streak in UserMetrics).
 */
data class DaysData2(
    val days: Int
)
