/*
 * Turns DaysData into its single "days" entry and back, using c_2.b in both H and d.
 */
package app.graphql.adapter

import app.graphql.DaysData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object DaysAdapter : a_2<DaysData> {
    val responseNames = listOf("days")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: DaysData) {
        writer.Q0("days")
        c_2.b.H(writer, customScalarAdapters, value.days)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): DaysData {
        var days: Int? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> days = c_2.b.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // days!! throws NullPointerException when the loop ends before any index 0, so the entry
        // is required.
        return DaysData(days = days!!)
    }
}
