/*
 * Reads and writes a FeatureData through two companion functions. fromReader keeps one nullable
 * local for each of the five fields, fills them in a loop, and builds the value once the loop
 * ends. toJson writes each field name followed by its value, in the same order. Both sides pass
 * cardImage through the same wrapper built around MediaDataAdapter.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
abstract class CardDataAdapter : a_2<FeatureData> {
  companion object Companion {
    /**
     * The branches 0 to 4 in fromReader follow this order, so reordering the list without
     * reordering the branches would put values in the wrong locals.
     */
    val FIELD_NAMES: List<String> = listOf("id", "title", "cardImage", "deepLink", "heightRatio")

    fun fromReader(reader: d_2, customScalarAdapters: n_2): FeatureData {
      var id: String? = null
      var title: String? = null
      var cardImage: CardImage? = null
      var deepLink: String? = null
      var heightRatio: Double? = null
      while (true) {
        when (reader.D0(FIELD_NAMES)) {
          0 -> id = c_2.a.d(reader, customScalarAdapters)
          1 -> title = c_2.a.d(reader, customScalarAdapters)
          2 -> cardImage = c_2.b(
              c_2.c(MediaDataAdapter, true)
          ).d(reader, customScalarAdapters) as CardImage?
          3 -> deepLink = c_2.f.d(reader, customScalarAdapters)
          4 -> heightRatio = c_2.g.d(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and title are asserted with !!, so a payload that never supplies either one throws
      // NullPointerException; cardImage, deepLink and heightRatio may stay null.
      return FeatureData(
        id = id!!,
        title = title!!,
        cardImage = cardImage,
        deepLink = deepLink,
        heightRatio = heightRatio
      )
    }

    fun toJson(writer: e_2, customScalarAdapters: n_2, value: FeatureData) {
      writer.Q0("id")
      c_2.a.H(writer, customScalarAdapters, value.id)

      writer.Q0("title")
      c_2.a.H(writer, customScalarAdapters, value.title)

      writer.Q0("cardImage")
      c_2.b(c_2.c(MediaDataAdapter, true)).H(writer, customScalarAdapters, value.cardImage)

      writer.Q0("deepLink")
      c_2.f.H(writer, customScalarAdapters, value.deepLink)

      writer.Q0("heightRatio")
      c_2.g.H(writer, customScalarAdapters, value.heightRatio)
    }
  }
}
