/*
 * Converts a Producer to and from its serialized form. Only __typename is handled here, and the
 * rest of the object goes to ChannelAdapter on both sides. Reading runs the __typename loop, then
 * reader.E0(), then readChannel.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FeedCardDataAdapter : a_2<Producer> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: Producer) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    val channelKeys = ChannelAdapter.CHANNEL_KEYS
    ChannelAdapter.writeChannel(writer, customScalarAdapters, value.producerData)

  }

  override fun d(reader: d_2, customScalarAdapters: n_2): Producer {
    var typename: String? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.E0()
    val producerData = ChannelAdapter.readChannel(reader, customScalarAdapters)

    // typename!! throws NullPointerException when the loop never matched __typename.
    return Producer(
      __typename = typename!!,
      producerData = producerData
    )
  }
}
