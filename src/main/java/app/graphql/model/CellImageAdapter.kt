/*
 * Converts between a response object and a CuratorSummary. d reads "__typename", calls
 * reader.E0(), then passes the reader to ChannelAdapter.readChannel for the producer data. H
 * writes "__typename" and hands the rest to ChannelAdapter.writeChannel.
 */
package app.graphql.model

object CellImageAdapter : sa.a_2<Any> {
    val responseNames = listOf("__typename")

    @Suppress("UNCHECKED_CAST")
    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any {
        var typename: String? = null

        while (true) {
            when (reader.D0(responseNames)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.E0()

        val producerData = ChannelAdapter.readChannel(reader, customScalarAdapters)

        // Throws if "__typename" was never read.
        return CuratorSummary(typename!!, producerData)
    }

    @Suppress("UNCHECKED_CAST")
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any) {
        // Any value that is not a CuratorSummary fails this cast.
        value as CuratorSummary
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        // the field is only read, its value is unused
        ChannelAdapter.CHANNEL_KEYS
        ChannelAdapter.writeChannel(writer, customScalarAdapters, value.producerData)
    }
}
