/*
 * Reads a CoverFullWidthHalfHeightImage by collecting only __typename, calling reader.E0, and then
 * letting ImageAdapter2.read build signedUrlData. write keeps the same order, emitting __typename
 * first and then delegating to ImageAdapter2.write.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SignedUrlImageAdapter5 : a_2<CoverFullWidthHalfHeightImage> {
  val typenameKeys = listOf("__typename")

  override fun d(reader: d_2, customScalarAdapters: n_2): CoverFullWidthHalfHeightImage {
    var typename: String? = null
    whileLoop@
    while (true) {
      // Only index 0 (__typename) is handled, and any other result stops the loop. If __typename
      // was never read, typename!! below throws NullPointerException.
      when (reader.D0(typenameKeys)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break@whileLoop
      }
    }
    // step back so the fragment adapter reads the same object again
    reader.E0()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    return CoverFullWidthHalfHeightImage(
      __typename = typename!!,
      signedUrlData = signedUrlData,
    )
  }

  override fun H(writer: e_2, customScalarAdapters: n_2, value: CoverFullWidthHalfHeightImage) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
  }
}
