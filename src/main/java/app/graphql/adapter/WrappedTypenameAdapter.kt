/*
 * Reads and writes a UseFreeDailyField. Reading collects the __typename value and then passes the
 * same reader to PassLimitsAdapter.resolve for accessLimitsData. Writing emits the __typename
 * field first, then what PassLimitsAdapter.accept writes for accessLimitsData.
 */
package app.graphql.adapter

import app.graphql.UseFreeDailyField
import app.graphql.model.PassLimitsAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object WrappedTypenameAdapter : a_2<UseFreeDailyField> {
  val TYPENAME_FIELD = listOf("__typename")

  override fun d(reader: d_2, customScalarAdapters: n_2): UseFreeDailyField {
    var typename: String? = null
    // A D0 result of 0 stores the typename; any other value stops the loop.
    while (true) {
      when (reader.D0(TYPENAME_FIELD)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.E0()
    val accessLimitsData = PassLimitsAdapter.resolve(reader, customScalarAdapters)
    // typename!! throws if no __typename value was read before the loop ended.
    return UseFreeDailyField(
      __typename = typename!!,
      accessLimitsData = accessLimitsData
    )
  }

  override fun H(writer: e_2, customScalarAdapters: n_2, value: UseFreeDailyField) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    PassLimitsAdapter.RESPONSE_NAMES
    PassLimitsAdapter.accept(writer, customScalarAdapters, value.accessLimitsData)
  }
}
