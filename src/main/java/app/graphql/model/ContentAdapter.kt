/*
 * Converts Owner2 values for the response reader and writer: reading takes __typename, then hands
 * the same reader to ChannelAdapter for the producer data, and writing emits __typename before
 * ChannelAdapter adds the producer fields.
 */
package app.graphql.model

object ContentAdapter : sa.a_2<Owner2> {
    val typenameKey = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Owner2 {
        var typeResponse: String? = null
        // Loops while D0 returns 0 for the single-key list, so a repeated __typename keeps the
        // last value.
        while (reader.D0(typenameKey) == 0) {
            typeResponse = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        val producerData = ChannelAdapter.readChannel(
            reader = reader, customScalarAdapters = customScalarAdapters
        )
        // Throws NullPointerException when no __typename was read.
        return Owner2(
            __typename = typeResponse!!,
            producerData = producerData,
        )
    }

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: Owner2
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(
            writer, customScalarAdapters, value.__typename
        )
        ChannelAdapter.CHANNEL_KEYS
        ChannelAdapter.writeChannel(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.producerData
        )
    }
}
