/*
 * Maps QuickLinkData to and from five keyed fields, of which only id is required. The companion's
 * read and write are the entry points, and write emits the keys in the same order as FIELD_NAMES.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

sealed class LinkCardAdapter : a_2<QuickLinkData> {
  companion object {
    val FIELD_NAMES: List<String> = listOf("id", "nullableTitle", "subtitle", "icon",
        "deepLink")

    /**
     * Each key's index in FIELD_NAMES picks the field it fills, and any other result from D0 ends
     * the loop. A key seen twice keeps its last value.
     */
    fun read(reader: d_2, customScalarAdapters: n_2): QuickLinkData {
      var id: String? = null
      var nullable_title: String? = null
      var subtitle: String? = null
      var icon: Any? = null
      var deepLink: String? = null
      loop@while(true) {
        when (reader.D0(FIELD_NAMES)) {
          0 -> id = c_2.a.d(reader, customScalarAdapters)
          1 -> nullable_title = c_2.f.d(reader, customScalarAdapters)
          2 -> subtitle = c_2.f.d(reader, customScalarAdapters)
          3 -> icon = c_2.j.d(reader, customScalarAdapters)
          4 -> deepLink = c_2.f.d(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The id!! throws NullPointerException if no id key arrived, while the other four fields
      // stay null when missing.
      return QuickLinkData(
        id = id!!,
        nullableTitle = nullable_title,
        subtitle = subtitle,
        icon = icon,
        deepLink = deepLink
      )
    }

    fun write(writer: e_2, customScalarAdapters: n_2, value: QuickLinkData) {
      writer.Q0("id")
      c_2.a.H(writer, customScalarAdapters, value.id)
      writer.Q0("nullableTitle")
      c_2.f.H(writer, customScalarAdapters, value.nullableTitle)
      writer.Q0("subtitle")
      c_2.f.H(writer, customScalarAdapters, value.subtitle)
      writer.Q0("icon")
      c_2.j.H(writer, customScalarAdapters, value.icon)
      writer.Q0("deepLink")
      c_2.f.H(writer, customScalarAdapters, value.deepLink)
    }
  }
}
