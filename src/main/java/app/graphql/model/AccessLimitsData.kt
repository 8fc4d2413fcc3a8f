/*
 * Holds daily free and guest pass limits with their remaining counts, all nullable.
 */
package app.graphql.model

data class AccessLimitsData(
    val freeDailyRemaining: Int?,
    val freeDailyLimit: Int?,
    val guestPassLimit: Int?,
    val guestPassRemaining: Int?
)
