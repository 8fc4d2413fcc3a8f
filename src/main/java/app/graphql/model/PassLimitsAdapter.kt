/*
 * Reads and writes a record of four nullable integer limits. resolve stores each value the reader
 * names into a local and then builds AccessLimitsData; accept writes all four keys in
 * RESPONSE_NAMES order through the same adapter resolve uses. Both live in the companion object,
 * so they need no instance. A key that never arrives simply stays null.
 */
package app.graphql.model

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName")
abstract class PassLimitsAdapter: sa.a_2<Any?>  {
  companion object {
    fun resolve(reader: wa.d_2, customScalarAdapters: sa.n_2): AccessLimitsData {
      var freeDailyRemaining: Int? = null
      var freeDailyLimit: Int? = null
      var guestPassLimit: Int? = null
      var guestPassRemaining: Int? = null
      while(true) {
        // D0 takes RESPONSE_NAMES and its result picks a branch. For example, results 1, then 3,
        // then any other value set freeDailyLimit and guestPassRemaining, end the loop, and leave
        // the other two null. A position that comes twice keeps its later value.
        when (reader.D0(RESPONSE_NAMES)) {
          0 -> freeDailyRemaining = sa.c_2.h.d(reader, customScalarAdapters)
          1 -> freeDailyLimit = sa.c_2.h.d(reader, customScalarAdapters)
          2 -> guestPassLimit = sa.c_2.h.d(reader, customScalarAdapters)
          3 -> guestPassRemaining = sa.c_2.h.d(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccessLimitsData(freeDailyRemaining = freeDailyRemaining, freeDailyLimit = freeDailyLimit, guestPassLimit = guestPassLimit, guestPassRemaining = guestPassRemaining)
    }

    fun accept(writer: wa.e_2, customScalarAdapters: sa.n_2, value: AccessLimitsData) {
      writer.Q0("freeDailyRemaining")
      sa.c_2.h.H(writer, customScalarAdapters, value.freeDailyRemaining)
      writer.Q0("freeDailyLimit")
      sa.c_2.h.H(writer, customScalarAdapters, value.freeDailyLimit)
      writer.Q0("guestPassLimit")
      sa.c_2.h.H(writer, customScalarAdapters, value.guestPassLimit)
      writer.Q0("guestPassRemaining")
      sa.c_2.h.H(writer, customScalarAdapters, value.guestPassRemaining)
    }

    /**
     * A name's position here is its branch number in resolve, so the list and the branches must be
     * reordered together.
     */
    val RESPONSE_NAMES = listOf("freeDailyRemaining",
    "freeDailyLimit",
    "guestPassLimit",
    "guestPassRemaining")
  }
}
