/*
 * Turns an object into an OnCourse and back. A first pass keeps only __typename, then
 * CourseCardAdapter reads the course data from that same object, and writing emits __typename
 * before CourseCardAdapter adds its fields.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

abstract class NodeWrapperAdapter : a_2<OnCourse> {

    internal companion object {
        internal val fieldNames = listOf("__typename")

        internal fun readNodeWrapper(reader: d_2, customScalarAdapters: n_2): OnCourse {
            var typename: String? = null

            // Any result other than 0 ends the loop, so fields other than __typename are skipped
            // here.
            while (true) {
                when (reader.D0(fieldNames)) {
                    0 -> typename = c_2.a.d(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment fields are read from the same object
            reader.E0()
            val courseDataMixedResult = with(CourseCardAdapter) { read(reader, customScalarAdapters) }

            // If no __typename key was seen, !! throws NullPointerException.
            return OnCourse(
                __typename = typename!!,
                courseDataMixedResult = courseDataMixedResult
            )
        }

        internal fun writeNodeWrapper(writer: e_2, customScalarAdapters: n_2, value: OnCourse) {
            writer.Q0("__typename")
            c_2.a.H(writer, customScalarAdapters, value.__typename)
            // Placed after __typename so the course fields land in the same object.
            with(CourseCardAdapter) { write(writer, customScalarAdapters, value.courseDataMixedResult) }
        }
    }
}
