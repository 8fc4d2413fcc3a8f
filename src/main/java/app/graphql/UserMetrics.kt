/*
 * Bundles a User with play totals in seconds and sessions and three optional streak values.
 * Equality and hashing cover all six fields, so two snapshots for the same user are unequal if any
 * total or streak differs.
 */
package app.graphql

class UserMetrics(
    val user: User,
    val totalPlayedSeconds: Int,
    val totalPlayedSessions: Int,
    val longestStreak: DaysData2?,
    val currentStreak: RateDaysData?,
    val currentWeekStreak: DaysData?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMetrics) return false
        if (user != other.user) return false
        if (totalPlayedSeconds != other.totalPlayedSeconds) return false
        if (totalPlayedSessions != other.totalPlayedSessions) return false
        if (longestStreak != other.longestStreak) return false
        if (currentStreak != other.currentStreak) return false
        if (currentWeekStreak != other.currentWeekStreak) return false
        return true
    }

    /**
     * Integer totals are added directly. For user hash u, totals 10 and 2 and no streaks, the
     * result is ((u*31+10)*31+2)*29791, since each null streak multiplies by 31 and adds 0.
     */
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + totalPlayedSeconds
        result = 31 * result + totalPlayedSessions
        result = 31 * result + longestStreak.hashCode()
        result = 31 * result + currentStreak.hashCode()
        result = 31 * result + currentWeekStreak.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserMetrics(user=$user, totalPlayedSeconds=$totalPlayedSeconds, totalPlayedSessions=$totalPlayedSessions, longestStreak=$longestStreak, currentStreak=$currentStreak, currentWeekStreak=$currentWeekStreak)"
    }
}
