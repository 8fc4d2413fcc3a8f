/*
 * Reads and writes the one-key object holding "daily". The nested value goes to
 * TypedDailyFragmentAdapter through the same c_2.c(..., true) wrapper on both paths, and the read
 * result is wrapped in DailyData.
 */
package app.graphql.adapter

import app.graphql.Daily
import app.graphql.DailyData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object DailyWrapperAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("daily")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var daily: Daily? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            // Each pass that gets 0 overwrites daily, so the value from the last pass is the one
            // kept.
            daily = c_2.c(TypedDailyFragmentAdapter, true).d(reader, customScalarAdapters) as Daily?
        }
        // If D0 never returned 0, daily is still null here and the !! throws NullPointerException.
        return DailyData(daily!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as DailyData
        writer.Q0("daily")
        c_2.c(TypedDailyFragmentAdapter, true)
            .H(writer, customScalarAdapters, value.daily)
    }
}
