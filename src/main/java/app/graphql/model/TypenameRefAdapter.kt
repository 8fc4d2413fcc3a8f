/*
 * Builds OnProducer from a __typename read here plus a producerDataMixedResult that
 * FeedItemAdapter reads from the same reader after reader.E0(). Writing follows that order:
 * __typename first, then FeedItemAdapter.write with producerDataMixedResult.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypenameRefAdapter : a_2<OnProducer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): OnProducer {
        var typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.E0()
        // Unlike the image adapters, this one delegates to FeedItemAdapter, and its result is
        // stored unchanged in producerDataMixedResult.
        val producerDataMixedResult = FeedItemAdapter.read(reader, customScalarAdapters)
        return OnProducer(
            typename = typename!!,
            producerDataMixedResult = producerDataMixedResult
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: OnProducer) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.typename)

        FeedItemAdapter.write(writer, customScalarAdapters, value.producerDataMixedResult)
    }
}
