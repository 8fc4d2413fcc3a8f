/*
 * Reads and writes a CourseUserData through the companion's readUserData and writeUserData, which
 * CourseAdapter calls after handling __typename. Both follow the eight names of RESPONSE_NAMES in
 * one order and pick the same adapter for each field, so a field changed in one method must be
 * changed to match in the other and in the list.
 */
package app.graphql.model

import app.adapters.ChoiceEnumAdapter
import app.input.UpgradeToDto
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

public abstract class UserDataAdapter3 : a_2<Any?> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf(
      "completedAt",
      "courseCompletedPercent",
      "courseCompletedSessions",
      "lastPlayedAt",
      "isFavourite",
      "locked",
      "nextSessionIndex",
      "upgradeTo"
    )

    public fun readUserData(reader: d_2, customScalarAdapters: n_2):
        CourseUserData {
      var completedAt: Any? = null
      var courseCompletedPercent: Int? = null
      var courseCompletedSessions: Int? = null
      var lastPlayedAt: Any? = null
      var isFavourite: Boolean? = null
      var locked: Boolean? = null
      var nextSessionIndex: Int? = null
      var upgradeTo: UpgradeToDto? = null

      // Branch numbers match positions in RESPONSE_NAMES; any other result ends the loop, and a
      // field met twice keeps its later value.
      while (true) {
        when (reader.D0(RESPONSE_NAMES)) {
          0 -> completedAt = c_2.j.d(reader, customScalarAdapters)
          1 -> courseCompletedPercent = c_2.b.d(reader, customScalarAdapters)
          2 -> courseCompletedSessions = c_2.b.d(reader, customScalarAdapters)
          3 -> lastPlayedAt = c_2.j.d(reader, customScalarAdapters)
          4 -> isFavourite = c_2.d.d(reader, customScalarAdapters)
          5 -> locked = c_2.i.d(reader, customScalarAdapters)
          6 -> nextSessionIndex = c_2.h.d(reader, customScalarAdapters)
          7 -> upgradeTo = c_2.b(ChoiceEnumAdapter).d(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only courseCompletedPercent, courseCompletedSessions and isFavourite are required; if one
      // was never read, its !! throws a NullPointerException, so input holding only
      // courseCompletedPercent and isFavourite fails on courseCompletedSessions.
      return CourseUserData(
        completedAt = completedAt,
        courseCompletedPercent = courseCompletedPercent!!,
        courseCompletedSessions = courseCompletedSessions!!,
        lastPlayedAt = lastPlayedAt,
        isFavourite = isFavourite!!,
        locked = locked,
        nextSessionIndex = nextSessionIndex,
        upgradeTo = upgradeTo,
      )
    }

    public fun writeUserData(
      writer: e_2,
      customScalarAdapters: n_2,
      `value`: CourseUserData,
    ) {
      // Every field is written whether or not it is null, each Q0 name followed by that field's
      // value through the same adapter readUserData uses.
      writer.Q0("completedAt")
      c_2.j.H(writer, customScalarAdapters, value.completedAt)
      writer.Q0("courseCompletedPercent")
      c_2.b.H(writer, customScalarAdapters, value.courseCompletedPercent)
      writer.Q0("courseCompletedSessions")
      c_2.b.H(writer, customScalarAdapters, value.courseCompletedSessions)
      writer.Q0("lastPlayedAt")
      c_2.j.H(writer, customScalarAdapters, value.lastPlayedAt)
      writer.Q0("isFavourite")
      c_2.d.H(writer, customScalarAdapters, value.isFavourite)
      writer.Q0("locked")
      c_2.i.H(writer, customScalarAdapters, value.locked)
      writer.Q0("nextSessionIndex")
      c_2.h.H(writer, customScalarAdapters, value.nextSessionIndex)
      writer.Q0("upgradeTo")
      c_2.b(ChoiceEnumAdapter).H(writer, customScalarAdapters, value.upgradeTo)
    }
  }
}
