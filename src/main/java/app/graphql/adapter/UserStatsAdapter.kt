/*
 * Converts a user statistics object to UserMetrics and back. resolve walks the six known keys,
 * sending user to IdAdapter2, the two totals to the int adapter and each streak object to its own
 * adapter through nullable(); it then requires that user and both totals were present. accept
 * writes all six keys in RESPONSE_NAMES order, handing null streaks to the same nullable()
 * wrappers.
 */
package app.graphql.adapter

import app.graphql.DaysData
import app.graphql.DaysData2
import app.graphql.RateDaysData
import app.graphql.User
import app.graphql.UserMetrics
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object UserStatsAdapter : Resolver<UserMetrics> {
    /**
     * selectName indices follow this list, so "currentStreak" returns 4 and lands in the
     * RateDaysAdapter branch; inserting or reordering names without renumbering the when branches
     * misroutes fields.
     */
    val RESPONSE_NAMES = listOf(
        "user",
        "totalPlayedSeconds",
        "totalPlayedSessions",
        "longestStreak",
        "currentStreak",
        "currentWeekStreak"
    )

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserMetrics {
        var user: User? = null
        var totalPlayedSeconds: Int? = null
        var totalPlayedSessions: Int? = null
        // The three streaks are optional and may stay null; the earlier three variables are
        // checked with !! after the loop.
        var longestStreak: DaysData2? = null
        var currentStreak: RateDaysData? = null
        var currentWeekStreak: DaysData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = IdAdapter2.obj()
                    .resolve(reader, customScalarAdapters)

                1 -> totalPlayedSeconds =
                    Adapters.intAdapter.resolve(reader, customScalarAdapters)

                2 -> totalPlayedSessions =
                    Adapters.intAdapter.resolve(reader, customScalarAdapters)

                3 -> longestStreak = DaysAdapter2.obj()
                    .nullable().resolve(reader, customScalarAdapters)

                4 -> currentStreak = RateDaysAdapter.obj()
                    .nullable().resolve(reader, customScalarAdapters)

                5 -> currentWeekStreak = DaysAdapter.obj()
                    .nullable().resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // If, say, totalPlayedSessions never appears, the !! on it throws NullPointerException
        // even when every other field was read.
        return UserMetrics(
            user = user!!,
            totalPlayedSeconds = totalPlayedSeconds!!,
            totalPlayedSessions = totalPlayedSessions!!,
            longestStreak = longestStreak,
            currentStreak = currentStreak,
            currentWeekStreak = currentWeekStreak
        )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, each name written just before its
     * value.
     */
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserMetrics
    ) {
        writer.name("user")
        IdAdapter2.obj().accept(writer, customScalarAdapters, value.user)
        writer.name("totalPlayedSeconds")
        Adapters.intAdapter
            .accept(writer, customScalarAdapters, value.totalPlayedSeconds)
        writer.name("totalPlayedSessions")
        Adapters.intAdapter
            .accept(writer, customScalarAdapters, value.totalPlayedSessions)
        writer.name("longestStreak")
        DaysAdapter2.obj()
            .nullable().accept(writer, customScalarAdapters, value.longestStreak)
        writer.name("currentStreak")
        RateDaysAdapter.obj()
            .nullable().accept(writer, customScalarAdapters, value.currentStreak)
        writer.name("currentWeekStreak")
        DaysAdapter.obj()
            .nullable().accept(writer, customScalarAdapters, value.currentWeekStreak)
    }
}
