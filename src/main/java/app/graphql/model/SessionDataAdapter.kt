/*
 * Converts ContributorData to and from three fields: id, type and producer. read stores each
 * matched field by its position in keys and stops at any other index, then requires all three.
 * write emits them in keys order.
 */
package app.graphql.model

import app.input.ContributorType

abstract class SessionDataAdapter : sa.a_2<Any?> {
    companion object {
        val keys = listOf("id", "type", "producer")

        fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): ContributorData {
            var id: String? = null
            var type: ContributorType? = null
            var producer: Producer? = null

            loop@ while (true) {
                when (reader.D0(keys)) {
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters) as String?
                    1 -> type = com.bumptech.glide.d_2.T(reader, customScalarAdapters)
                    2 -> producer = sa.c_2.c(FeedCardDataAdapter, true)
                        .d(reader, customScalarAdapters) as Producer?

                    else -> break@loop
                }
            }

            // If any of the three fields is missing from the input, its !! throws a
            // NullPointerException.
            return ContributorData(
                id = id!!,
                type = type!!,
                producer = producer!!
            )
        }

        /**
         * Writes id, type and producer, the order read expects.
         */
        fun write(writer: wa.e_2, customScalarAdapters: sa.n_2, value: ContributorData) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("type")
            com.bumptech.glide.d_2.f1(writer, customScalarAdapters, value.type)
            writer.Q0("producer")
            sa.c_2.c(FeedCardDataAdapter, true).H(writer, customScalarAdapters, value.producer)
        }
    }
}
