/*
 * Converts TagFeedReferenceData to and from id, title and lastChangedAt, using the companion's
 * read and write directly.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

sealed class TimestampedItemAdapter : a_2<TagFeedReferenceData> {
  companion object {
    val FIELD_NAMES: List<String> = listOf("id", "title", "lastChangedAt")

    fun read(reader: d_2, customScalarAdapters: n_2): TagFeedReferenceData {
      var id: String? = null
      var title: String? = null
      var lastChangedAt: Any? = null
      // Indexes 0 to 2 fill id, title and lastChangedAt, and any other value from D0 ends the
      // loop. A repeated key overwrites the earlier one.
      loop@while(true) {
        when (reader.D0(FIELD_NAMES)) {
          0 -> id = c_2.a.d(reader, customScalarAdapters)
          1 -> title = c_2.f.d(reader, customScalarAdapters)
          2 -> lastChangedAt = c_2.j.d(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only id is required: id!! throws NullPointerException if it never arrived, while title and
      // lastChangedAt stay null.
      return TagFeedReferenceData(
        id = id!!,
        title = title,
        lastChangedAt = lastChangedAt
      )
    }

    fun write(writer: e_2, customScalarAdapters: n_2, value: TagFeedReferenceData) {
      writer.Q0("id")
      c_2.a.H(writer, customScalarAdapters, value.id)
      writer.Q0("title")
      c_2.f.H(writer, customScalarAdapters, value.title)
      writer.Q0("lastChangedAt")
      c_2.j.H(writer, customScalarAdapters, value.lastChangedAt)
    }
  }
}
