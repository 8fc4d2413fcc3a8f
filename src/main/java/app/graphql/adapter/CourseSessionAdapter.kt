/*
 * Maps a JSON object with one "courseSession" field to CourseSessionData and back, passing the
 * nested object to CourseSessionTypeAdapter for both writing and reading.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.CourseSessionData
import app.graphql.model.OnCourseSession as CourseSessionItem
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object CourseSessionAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("courseSession")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The cast throws ClassCastException for any other type, before anything is written.
        val value1 = value as CourseSessionData
        writer.name("courseSession")
        Adapters.adapterFor(CourseSessionTypeAdapter, true)
            .accept(writer, customScalarAdapters, value1.courseSession)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var courseSession: CourseSessionItem? = null
        // The loop ends as soon as selectName returns anything but 0, so only the name at index 0
        // of RESPONSE_NAMES is ever read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            courseSession = Adapters.adapterFor(CourseSessionTypeAdapter, true)
                .resolve(reader, customScalarAdapters) as CourseSessionItem
        }
        // courseSession!! throws when the field was never read, which makes the field required.
        return CourseSessionData(
            courseSession = courseSession!!
        )
    }
}
