/*
 * Maps a Producer2 to and from one JSON object that it shares with ChannelAdapter2, which reads
 * and writes the ProducerInfo fields. resolve takes __typename first, rewinds, and then hands the
 * same object to ChannelAdapter2.
 */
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
   * The item must be a Producer2. __typename is written first, and ChannelAdapter2 then adds the
   * ProducerInfo fields to the same object.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val item = value as Producer2
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, item.__typename)
    ChannelAdapter2.toJson(writer, customScalarAdapters, item.producerInfo)
  }
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var producer: String? = null
    // Repeats while the next name is __typename, so a duplicate overwrites the earlier value.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      producer = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    val producerInfo = ChannelAdapter2.fromJson(reader, customScalarAdapters)
    // Throws NullPointerException when the object had no __typename.
    return Producer2(
      __typename = producer!!,
      producerInfo = producerInfo
    )
  }
}
