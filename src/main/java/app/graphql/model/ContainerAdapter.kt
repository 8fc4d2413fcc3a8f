/*
 * Reads and writes an OnTopicItem as one flat JSON object: __typename first, then the page fields,
 * which PageDataAdapter handles on the same reader or writer. Neither method opens or closes the
 * object, so the caller must already be positioned inside it.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

internal object ContainerAdapter {
  val typenameKeys: List<String> = listOf("__typename")

  fun readContainer(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTopicItem {
    var typename: String? = null
    // The loop goes on only while the next name is __typename. The first other name ends it, so
    // __typename must come before any page field, or typename stays null and the !! below throws.
    while (true) {
      when(reader.selectName(typenameKeys)) {
        0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val topicData = PageDataAdapter.readPageData(reader, customScalarAdapters)

    return OnTopicItem(
            typename = typename!!,
            topicData = topicData
    )
  }

  fun writeContainer(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnTopicItem
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.typename)
    PageDataAdapter.writePageData(writer, customScalarAdapters, value.topicData)
  }
}
