/*
 * Reads and writes OnCourse2 through stateless companion functions. read takes only __typename in
 * its loop, calls reader.E0, and then gets courseData from CourseDataAdapter.fromJson. write emits
 * __typename and hands the rest to CourseDataAdapter.toJson.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

abstract class TypedNodeAdapter3 : a_2<OnCourse2> {
  companion object {
    val typenameKeys = listOf("__typename")

    fun read(reader: d_2, customScalarAdapters: n_2): OnCourse2 {
      var typename: String? = null
      whileLoop@
      while (true) {
        when (reader.D0(typenameKeys)) {
          0 -> typename = c_2.a.d(reader, customScalarAdapters)
          else -> break@whileLoop
        }
      }
      // step back so the fragment adapter reads the same object again
      reader.E0()
      val courseData = CourseDataAdapter.fromJson(reader, customScalarAdapters)
      // typename!! throws NullPointerException when __typename was never read.
      return OnCourse2(
        __typename = typename!!,
        courseData = courseData,
      )
    }

    fun write(writer: e_2, customScalarAdapters: n_2, value: OnCourse2) {
      writer.Q0("__typename")
      c_2.a.H(writer, customScalarAdapters, value.__typename)
      CourseDataAdapter.toJson(writer, customScalarAdapters, value.courseData)
    }
  }
}
