/*
 * Reads and writes a Daily. Reading collects the __typename value and then passes the same reader
 * to MeditationLogAdapter.fromResponse for dailyData. Writing emits the __typename field first,
 * then what MeditationLogAdapter.toResponse writes for dailyData.
 */
package app.graphql.adapter

import app.graphql.Daily
import app.graphql.model.MeditationLogAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object ObjectTypenameAdapter : a_2<Daily> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun d(reader: d_2, customScalarAdapters: n_2): Daily {
    var typename: String? = null
    // Only a D0 result of 0 stores the typename; any other value ends the loop.
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.E0()
    val dailyData = MeditationLogAdapter.fromResponse(reader, customScalarAdapters)
    // typename!! throws if no __typename value was read.
    return Daily(
      __typename = typename!!,
      dailyData = dailyData
    )
  }

  override fun H(writer: e_2, customScalarAdapters: n_2, value: Daily) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    MeditationLogAdapter.FIELD_NAMES
    MeditationLogAdapter.toResponse(writer, customScalarAdapters, value.dailyData)
  }
}
