/*
 * Reads and writes a course-session object in two parts: its "__typename" string, then the
 * remaining fields through LessonAdapter2, combined into one CourseSessionItem. On reading, the
 * typename is collected first. The reader is then rewound before LessonAdapter2 parses the same
 * object, so these steps must stay in this order.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.model.OnCourseSession as CourseSessionItem
import app.graphql.model.LessonAdapter2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object CourseSessionTypeAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as CourseSessionItem
        writer.name("__typename")
        // __typename is written first, and LessonAdapter2 then adds its fields to the same object.
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.__typename)
        LessonAdapter2.toJson(wa.e_2.of(writer), customScalarAdapters, value1.courseSessionData)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        // Rewinding lets LessonAdapter2 read the same object that the typename loop has just
        // scanned.
        reader.rewind()
        val courseSessionData = LessonAdapter2.fromJson(wa.d_2.of(reader), customScalarAdapters)
        // A missing __typename makes typename!! throw, even if LessonAdapter2 succeeded.
        return CourseSessionItem(
            __typename = typename!!, courseSessionData = courseSessionData
        )
    }
}
