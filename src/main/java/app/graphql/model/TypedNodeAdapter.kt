/*
 * Maps OwnerProducerData to and from a reader and writer. __typename is handled here and the
 * channel content is delegated to ChannelAdapter, after __typename in both directions.
 */
package app.graphql.model

object TypedNodeAdapter: sa.a_2<OwnerProducerData> {
    @JvmField
    val TYPENAME_KEYS = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): OwnerProducerData {
        var typename: String? = null
        while (reader.D0(TYPENAME_KEYS) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }

        reader.E0()
        val channelData = ChannelAdapter.readChannel(reader, customScalarAdapters)

        // The result of ChannelAdapter.readChannel is stored as producerData, and !! throws if no
        // __typename was read.
        return OwnerProducerData(__typename = typename!!, producerData = channelData)
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: OwnerProducerData) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value_.__typename)

        ChannelAdapter.writeChannel(writer = writer, customScalarAdapters = customScalarAdapters, value = value_.producerData)
    }
}
