/*
 * Converts a ProducerOwner. read takes __typename in a loop, then ChannelAdapter fills
 * producerData from the same reader. write follows the same order: first __typename, then
 * ChannelAdapter.writeChannel.
 */
package app.graphql.model

object NotificationSettingDataAdapter : sa.a_2<ProducerOwner> {
  val RESPONSE_NAMES: List<String> =
    listOf("__typename")

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
    ProducerOwner {
    var typename: String? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Runs after the __typename loop ends and before ChannelAdapter reads from the same reader.
    reader.E0()
    val producerData = ChannelAdapter.readChannel(reader, customScalarAdapters)
    // typename!! throws NullPointerException if index 0 never came up before the loop ended.
    return ProducerOwner(typename!!, producerData)
  }

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    value: ProducerOwner,
  ) {
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
    ChannelAdapter.writeChannel(writer, customScalarAdapters, value.producerData)
  }
}
