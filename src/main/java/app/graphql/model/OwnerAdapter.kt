/*
 * Reads and writes OnCourseSession through companion functions. The __typename field is handled
 * here, and the remaining course session fields are handed to LessonAdapter2 on the same reader or
 * writer. Writing follows the same order as reading: typename first, then the lesson data.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

abstract class OwnerAdapter : a_2<OnCourseSession> {
  companion object {
    val RESPONSE_NAMES = listOf("__typename")

    fun read(
      reader: d_2,
      customScalarAdapters: n_2
    ): OnCourseSession {
      var __typename: String? = null
      while (true) {
        when (reader.D0(RESPONSE_NAMES)) {
          0 -> __typename = c_2.a.d(reader, customScalarAdapters)
          else -> break
        }
      }
      // E0 is called once the typename loop ends and before LessonAdapter2.fromJson continues on
      // the same reader.
      reader.E0()
      val courseSessionData = LessonAdapter2.fromJson(reader, customScalarAdapters)
      // If the response had no __typename key, the !! below throws NullPointerException.
      return OnCourseSession(
        __typename = __typename!!,
        courseSessionData = courseSessionData
      )
    }

    fun write(
      writer: e_2,
      customScalarAdapters: n_2,
      value: OnCourseSession
    ) {
      writer.Q0("__typename")
      c_2.a.H(writer, customScalarAdapters, value.__typename)
      LessonAdapter2.FIELD_NAMES
      LessonAdapter2.toJson(writer, customScalarAdapters, value.courseSessionData)
    }
  }
}
