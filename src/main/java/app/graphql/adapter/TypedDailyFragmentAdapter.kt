/*
 * Reads a Daily from an object whose __typename sits beside the fields MeditationLogAdapter
 * handles. d takes the typename first, calls E0, then has MeditationLogAdapter.fromResponse read
 * from the same reader. H writes __typename before MeditationLogAdapter.toResponse adds the
 * remaining fields.
 */
package app.graphql.adapter

import app.graphql.Daily
import app.graphql.model.MeditationLogAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypedDailyFragmentAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var __typename: String? = null
        // Only a result of 0, the index of "__typename", keeps the loop going; any other result
        // ends it.
        while (reader.D0(RESPONSE_NAMES) == 0) {
            __typename = c_2.a.d(reader, customScalarAdapters) as String?
        }

        // Go back so the fragment adapter reads the whole object
        reader.E0()
        val dailyData = MeditationLogAdapter.fromResponse(reader, customScalarAdapters)
        // The !! throws if no __typename was read, even though dailyData was already built.
        return Daily(__typename!!, dailyData)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as Daily
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        MeditationLogAdapter.toResponse(writer, customScalarAdapters, value.dailyData)
    }
}
