/*
 * Converts a UserData2 to and from its fields: H and d handle only __typename and give the same
 * writer or reader to CourseEnrollmentDataAdapter for the bundle user data, which always follows
 * __typename.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

public object ImageSetAdapter : a_2<Any?> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
    // Any value of another type fails this cast with a ClassCastException.
    value as UserData2
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.typename)
    CourseEnrollmentDataAdapter.toWriter(writer, customScalarAdapters, value.bundleUserData)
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
    val _bundleUserData_resolver = CourseEnrollmentDataAdapter.fromReader(reader,
        customScalarAdapters)
    // typename!! throws a NullPointerException if branch 0 never ran.
    return UserData2(
      typename = typename!!,
      bundleUserData = _bundleUserData_resolver,
    )
  }
}
