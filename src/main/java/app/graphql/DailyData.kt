package app.graphql

import com.apollographql.apollo3.api.Query

data class DailyData(
    val daily: Daily
) : Query.Data {
    /**
     * Prints as "Data" rather than the class name, matching the other operation data types.
     */
    override fun toString(): String = "Data(daily=$daily)"
}
