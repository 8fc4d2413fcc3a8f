package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Handles Owner3. The producer part is read and written by ChannelAdapter on the same reader and
 * writer.
 */
object ProducerAdapter2 : a_2<Owner3> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun d(reader: d_2, customScalarAdapters: n_2): Owner3 {
    var __typename: String? = null
    // If __typename appears more than once, the last value read wins.
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.E0()
    val producerData = ChannelAdapter.readChannel(reader, customScalarAdapters)
    // This throws NullPointerException when no __typename was read.
    return Owner3(
      __typename = __typename!!,
      producerData = producerData
    )
  }

  override fun H(
    writer: e_2,
    customScalarAdapters: n_2,
    value: Owner3
  ) {
    // __typename is written first, then ChannelAdapter writes the producer fields.
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.typename)
    ChannelAdapter.CHANNEL_KEYS
    ChannelAdapter.writeChannel(writer, customScalarAdapters, value.producerData)
  }
}
