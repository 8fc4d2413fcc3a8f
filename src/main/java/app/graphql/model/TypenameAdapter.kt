/*
 * Converts PosterImageHalfWidthQuarterHeight3. read takes __typename, calls reader.E0, then lets
 * ImageAdapter2 read signedUrlData from the same reader. write emits __typename and then delegates
 * to ImageAdapter2.write.
 */
package app.graphql.model

object TypenameAdapter : sa.a_2<PosterImageHalfWidthQuarterHeight3> {
  val RESPONSE_NAMES: List<String> =
    listOf("__typename")

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): PosterImageHalfWidthQuarterHeight3 {
    var typename: String? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    reader.E0()
    // ImageAdapter2 continues from where the __typename loop and reader.E0 left the reader.
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)

    // typename!! throws NullPointerException if index 0 never came up.
    return PosterImageHalfWidthQuarterHeight3(
      typename = typename!!,
      signedUrlData = signedUrlData
    )
  }

  override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: PosterImageHalfWidthQuarterHeight3) {
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.typename)
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
  }
}
