/*
 * Resolver for IntroVideoData made of a __typename plus a product fragment. accept writes
 * __typename, then hands the writer, passed through wa.e_2.of, to ProductAdapter.write. resolve
 * captures a leading __typename, rewinds, and hands the reader, passed through wa.d_2.of, to
 * ProductAdapter.read.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ProducerRefAdapter : Resolver<IntroVideoData> {
  val typenameKeys: List<String> = listOf("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IntroVideoData
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ProductAdapter.write(wa.e_2.of(writer), customScalarAdapters, value.singleData)
  }

  override fun resolve( reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntroVideoData {
    var typename: String? = null
    // The loop ends at the first name that is not __typename. If __typename does not come first,
    // typename stays null and the !! below throws.
    while (true) {
      when(reader.selectName(typenameKeys)) {
        0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val singleData = ProductAdapter.read(wa.d_2.of(reader), customScalarAdapters)

    return IntroVideoData(
            __typename = typename!!,
            singleData = singleData
    )
  }
}
