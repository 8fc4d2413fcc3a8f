/*
 * Converts a SingleItem to and from its serialized form. __typename is handled here and singleData
 * goes to ProductAdapter on both sides. Reading finishes the __typename loop, calls reader.E0(),
 * and then reads singleData.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object TypenameWithCarouselDataAdapter : a_2<SingleItem> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: SingleItem) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    val singleDataResponseNames = ProductAdapter.fieldNames
    ProductAdapter.write(writer, customScalarAdapters, value.singleData)
  }

  override fun d(reader: d_2, customScalarAdapters: n_2): SingleItem {
    var typename: String? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.E0()
    val singleData = ProductAdapter.read(reader, customScalarAdapters)

    // typename!! throws NullPointerException if the loop never matched __typename.
    return SingleItem(
      __typename = typename!!,
      singleData = singleData
    )
  }
}
