package app.graphql.model

import app.collections.ListOf
import data.json.JsonReader
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver

object ProducerInfoAdapter: Resolver<Any> {
  val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
  /**
   * The item must be a Producer. __typename is written first, and ChannelAdapter then adds the
   * producer fields to the same object.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val item = value as Producer
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, item.__typename)
    ChannelAdapter.writeChannel(wa.e_2.of(writer), customScalarAdapters, item.producerData)
  }
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var producer: String? = null
    // Only index 0, __typename, keeps the loop going; the last value read wins.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      producer = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    val producerInfo = ChannelAdapter.readChannel(wa.d_2.of(reader), customScalarAdapters)
    // The !! throws when __typename was absent from the response.
    return Producer(
      __typename = producer!!,
      producerData = producerInfo
    )
  }
}
