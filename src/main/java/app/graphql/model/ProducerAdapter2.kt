/*
 * Handles OwnerProducerData in two stages. The __typename key comes first, then the producer
 * fields go through ChannelAdapter, and H emits them in that same order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Handles OwnerProducerData. The producer part is read and written by ChannelAdapter on the same reader and
 * writer.
 */
object ProducerAdapter2 : a_2<OwnerProducerData> {
  /**
   * Only __typename is matched here, and any result from D0 other than 0 ends the loop.
   */
  val RESPONSE_NAMES = listOf("__typename")

  override fun d(reader: d_2, customScalarAdapters: n_2): OwnerProducerData {
    var __typename: String? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    // E0 is called after the loop and before ChannelAdapter.readChannel takes over the same
    // reader.
    reader.E0()
    val producerData = ChannelAdapter.readChannel(reader, customScalarAdapters)
    // The __typename!! below throws NullPointerException when the response had no __typename key.
    return OwnerProducerData(
      __typename = __typename!!,
      producerData = producerData
    )
  }

  override fun H(
    writer: e_2,
    customScalarAdapters: n_2,
    value: OwnerProducerData
  ) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    ChannelAdapter.CHANNEL_KEYS
    ChannelAdapter.writeChannel(writer, customScalarAdapters, value.producerData)
  }
}
