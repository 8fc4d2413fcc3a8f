/*
 * Converts a CellImageFullWidthQuarterHeight to and from its fields: __typename is handled here
 * and the signed URL data by ImageAdapter2's write and read on the same writer or reader, always
 * after __typename.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

public object SignedImageAdapter : a_2<Any?> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
    // Any value of another type fails this cast with a ClassCastException, since the adapter is
    // typed Any?.
    value as CellImageFullWidthQuarterHeight
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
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
    val _signedUrlData_resolver = ImageAdapter2.read(reader, customScalarAdapters)
    return CellImageFullWidthQuarterHeight(
      __typename = typename!!,
      signedUrlData = _signedUrlData_resolver,
    )
  }
}
