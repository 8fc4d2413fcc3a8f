/*
 * Serializes a CourseUserHolder as one JSON object: __typename is written and read here, and
 * UserDataAdapter handles the course user fields. When reading, __typename comes first, and then
 * the reader is rewound so UserDataAdapter reads the same object.
 */
package app.graphql.model

import app.collections.ListOf
import data.json.JsonReader
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver

object HeroImageAdapter: Resolver<Any> {
  val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val item = value as CourseUserHolder
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, item.__typename)
    UserDataAdapter.writeUserData(writer, customScalarAdapters, item.courseUserData)
  }
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var heroImage: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      heroImage = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    val courseUserData = UserDataAdapter.readUserData(reader, customScalarAdapters)
    // A missing __typename leaves heroImage null, and the !! then throws NullPointerException.
    return CourseUserHolder(
      typename = heroImage!!,
      courseUserData = courseUserData
    )
  }
}
