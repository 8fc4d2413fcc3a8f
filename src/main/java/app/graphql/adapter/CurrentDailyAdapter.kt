/*
 * Maps CurrentDaily, which pairs a __typename string with dailyData produced by
 * MeditationLogAdapter. H writes the typename with c_2.a, then lets
 * MeditationLogAdapter.toResponse write dailyData to the same writer. The d method reads the
 * typename in a loop, calls reader.E0, and then has MeditationLogAdapter.fromResponse read
 * dailyData from that same reader.
 */
package app.graphql.adapter

import app.graphql.CurrentDaily
import app.graphql.model.MeditationLogAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object CurrentDailyAdapter : a_2<CurrentDaily> {
    val fieldNames = listOf(
        "__typename"
    )

    // Writes the typename, then the fragment fields.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: CurrentDaily) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)

        val fragmentDelegate = MeditationLogAdapter
        fragmentDelegate.toResponse(
            writer,
            customScalarAdapters,
            value.dailyData
        )
    }

    // Reads the typename, then the fragment fields from the same object.
    override fun d(reader: d_2, customScalarAdapters: n_2): CurrentDaily {
        var typename: String? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }

        // fromResponse sees the reader as E0 leaves it, so keep this call between the typename
        // loop and the fragment read.
        reader.E0()

        val fragmentDelegate = MeditationLogAdapter
        val dailyData = fragmentDelegate.fromResponse(
            reader,
            customScalarAdapters
        )

        // typename!! throws when __typename never appeared, even if fromResponse succeeded.
        return CurrentDaily(
            typename!!,
            dailyData
        )
    }
}
