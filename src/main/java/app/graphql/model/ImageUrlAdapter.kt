/*
 * Reads and writes UserData as one JSON object: this adapter handles __typename and
 * ProgressAdapter handles the course session fields. On reading, __typename is gathered first, and
 * the reader is rewound so ProgressAdapter sees the object again.
 */
package app.graphql.model

import app.collections.ListOf
import data.json.JsonReader
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver

object ImageUrlAdapter : Resolver<Any> {
  val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val item = value as UserData
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, item.__typename)
    ProgressAdapter.toJson(writer, customScalarAdapters, item.courseSessionUserData)
  }
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    val courseSessionUserData = ProgressAdapter.fromReader(reader, customScalarAdapters)
    // If no __typename field was read, typename stays null and the !! throws NullPointerException.
    return UserData(
      __typename = typename!!,
      courseSessionUserData = courseSessionUserData
    )
  }
}
