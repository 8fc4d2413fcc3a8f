/*
 * Singleton adapter that turns an object into a Curator and back. It keeps only __typename from a
 * first pass, and ChannelAdapter then reads the producer data from that object. Writing emits
 * __typename before ChannelAdapter adds the producer fields.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object ProducerAdapter : a_2<Curator> {
    val typenameFields = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): Curator {
        var __typename: String? = null
        // Stops on the first result other than 0.
        while (true) {
            when (reader.D0(typenameFields)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object
        reader.E0()
        val value = with(ChannelAdapter) { readChannel(reader, customScalarAdapters) }
        // A missing __typename makes !! throw NullPointerException.
        return Curator(
            __typename = __typename!!,
            producerData = value,
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Curator) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        with(ChannelAdapter) { writeChannel(writer, customScalarAdapters, value.producerData) }
    }
}
