package app.graphql

import com.apollographql.apollo3.api.Operation

data class DailyData(
    val daily: Daily
) : Operation.Data {
    /**
     * Prints as "Data" rather than the class name, matching the other operation data types.
     */
    override fun toString(): String = "Data(daily=$daily)"
}
