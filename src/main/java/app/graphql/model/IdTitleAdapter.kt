/*
 * Maps a JSON object with id and title onto Course, renaming them to courseId and courseTitle in
 * both directions.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

object IdTitleAdapter : Resolver<Course> {
  val RESPONSE_NAMES = listOf("id", "title")

  override fun toWriter(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Course,
  ) {
    writer.name("id")
    Adapters.string.toWriter(writer, customScalarAdapters, value.courseId)
    writer.name("title")
    Adapters.string.toWriter(writer, customScalarAdapters, value.courseTitle)
  }

  override fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Course {
    var courseId: String? = null
    var courseTitle: String? = null
    // selectName gives 0 for id and 1 for title, matching RESPONSE_NAMES; any other result ends
    // the loop.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> courseId = Adapters.string.fromReader(reader, customScalarAdapters)
        1 -> courseTitle = Adapters.string.fromReader(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: a missing id or title throws NullPointerException from !!.
    return Course(
      courseId = courseId!!,
      courseTitle = courseTitle!!
    )
  }
}
