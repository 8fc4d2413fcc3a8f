/*
 * Converts MediumCellImageRef by handling __typename itself and passing the signed URL fields to
 * ImageAdapter2 on the same reader or writer. Reading and writing follow the same order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ShareImageAdapter2 : a_2<MediumCellImageRef> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun d(
    reader: d_2,
    customScalarAdapters: n_2
  ): MediumCellImageRef {
    var __typename: String? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    // E0 runs after the typename loop ends and before ImageAdapter2.read continues. If __typename
    // is absent, the !! below throws NullPointerException.
    reader.E0()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    return MediumCellImageRef(
      __typename = __typename!!,
      signedUrlData = signedUrlData
    )
  }

  override fun H(
    writer: e_2,
    customScalarAdapters: n_2,
    value: MediumCellImageRef
  ) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
  }
}
