/*
 * Converts QuestionOptionDetails to and from the reader/writer pair under the names description
 * and stats. d stores each value in a local picked by branch number and builds the object once any
 * other number arrives. H emits both names in RESPONSE_NAMES order. Neither field is forced
 * non-null.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object DescriptionStatsAdapter : a_2<QuestionOptionDetails> {
    val RESPONSE_NAMES: List<String> = listOf("description", "stats")

    override fun d(reader: d_2, customScalarAdapters: n_2): QuestionOptionDetails {
        var description: String? = null
        var stats: List<*>? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> description = c_2.f.d(reader, customScalarAdapters)
                // The write side repeats this exact c_2 wrapping around TypedEntryAdapter, and the
                // two must stay identical.
                1 -> stats = c_2.b(c_2.a(c_2.c(TypedEntryAdapter, true)))
                    .d(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuestionOptionDetails(
            description = description,
            stats = stats
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: QuestionOptionDetails) {
        writer.Q0("description")
        c_2.f.H(writer, customScalarAdapters, value.description)
        writer.Q0("stats")
        c_2.b(c_2.a(c_2.c(TypedEntryAdapter, true)))
            .H(writer, customScalarAdapters, value.stats)
    }
}
