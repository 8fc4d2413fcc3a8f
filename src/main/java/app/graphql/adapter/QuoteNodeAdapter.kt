/*
 * Converts a course object to the type imported as CourseQueryData, keeping its __typename and the
 * fields CourseDataAdapter reads into courseData. resolve scans for __typename, rewinds, and lets
 * CourseDataAdapter read the same object from the start; accept writes __typename and then
 * delegates the remaining fields to CourseDataAdapter.
 */
package app.graphql.adapter

import app.graphql.Course as CourseQueryData
import app.graphql.model.CourseDataAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object QuoteNodeAdapter : Resolver<CourseQueryData> {

    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CourseQueryData {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val courseData = CourseDataAdapter.fromJson(wa.d_2.of(reader), customScalarAdapters)

        // __typename is required, so an object lacking it throws NullPointerException even after
        // CourseDataAdapter has succeeded.
        return CourseQueryData(
            __typename = typeName!!,
            courseData = courseData
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseQueryData
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        CourseDataAdapter.RESPONSE_NAMES
        CourseDataAdapter.toJson(wa.e_2.of(writer), customScalarAdapters, value.courseData)
    }
}
