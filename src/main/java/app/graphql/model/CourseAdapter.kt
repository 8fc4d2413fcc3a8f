/*
 * Converts a UserCourseData to and from its fields: H and d handle only __typename themselves and
 * hand the same writer or reader to UserDataAdapter3 for the course user data, always after
 * __typename.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

public object CourseAdapter : a_2<Any?> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
    // Any value of another type fails this cast with a ClassCastException, since the adapter is
    // typed Any?.
    value as UserCourseData
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    UserDataAdapter3.writeUserData(writer, customScalarAdapters, value.courseUserData)
  }

  override fun d(reader: d_2, customScalarAdapters: n_2): Any? {
    var typename: String? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.E0()
    val _courseUserData_resolver = UserDataAdapter3.readUserData(reader, customScalarAdapters)
    return UserCourseData(
      __typename = typename!!,
      courseUserData = _courseUserData_resolver,
    )
  }
}
