/*
 * Converts between a JSON object holding a single "course" field and CourseData, handing the
 * nested value to QuoteNodeAdapter in both directions.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.CourseData
import app.graphql.Course as CourseQueryData
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object CourseAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("course")

    /**
     * Writes only the field name and the nested value. Nothing here calls beginObject, so the
     * caller must already have an object open on writer.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as CourseData
        writer.name("course")
        Adapters.adapterFor(QuoteNodeAdapter, true).accept(writer, customScalarAdapters, value1.course)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var course: CourseQueryData? = null
        // Reads "course" as long as selectName reports index 0. If the name appears twice, the
        // later value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            course = Adapters.adapterFor(QuoteNodeAdapter, true).resolve(reader, customScalarAdapters) as CourseQueryData
        }
        // A response without "course" leaves course null, and the !! then throws.
        return CourseData(
            course = course!!
        )
    }
}
