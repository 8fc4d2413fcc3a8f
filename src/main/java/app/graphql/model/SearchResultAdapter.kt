/*
 * Reads and writes a MixedSessionData whose parts depend on __typename. fromReader reads the type
 * name first and tests it once for Single and once for CourseSession. For each match it calls
 * reader.E0() and reads that part with SingleAdapter or OwnerAdapter. toJson writes __typename and
 * then each part that is non-null, so a value with neither part writes only the type name.
 */
package app.graphql.model

import data.model.a_2
import sa.b
import sa.k
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
abstract class SearchResultAdapter : a_2<MixedSessionData> {
  companion object Companion {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    fun fromReader(reader: d_2, customScalarAdapters: n_2): MixedSessionData {
      var typename: String? = null
      while (true) {
        when (reader.D0(RESPONSE_NAMES)) {
          0 -> typename = c_2.a.d(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with IllegalStateException and this message, not with the
      // NullPointerException from !!.
      check(typename != null) { "__typename was not found" }
      var _onSingle: OnSingle? = null
      if (sr.d_2.U(sr.d_2.j0("Single"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
         reader.E0()
        _onSingle = SingleAdapter.read(reader, customScalarAdapters)
      }

      // The two tests are separate ifs, so both parts are filled when both tests pass, and both
      // stay null when neither does.
      var _onCourseSession: OnCourseSession? = null
      if (sr.d_2.U(sr.d_2.j0("CourseSession"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
         reader.E0()
        _onCourseSession = OwnerAdapter.read(reader, customScalarAdapters)
      }

      return MixedSessionData(
        __typename = typename,
        onSingle = _onSingle,
        onCourseSession = _onCourseSession
      )
    }

    fun toJson(writer: e_2, customScalarAdapters: n_2, value: MixedSessionData) {
      writer.Q0("__typename")
      c_2.a.H(writer, customScalarAdapters, value.__typename)

      if (value.onSingle != null) {
        SingleAdapter.write(writer, customScalarAdapters, value.onSingle)
      }
      if (value.onCourseSession != null) {
        OwnerAdapter.write(writer, customScalarAdapters, value.onCourseSession)
      }
    }
  }
}
