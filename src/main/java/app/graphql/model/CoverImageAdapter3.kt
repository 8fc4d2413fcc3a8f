/*
 * Maps PosterImage to and from a reader and writer: H writes __typename and then delegates
 * signedUrlData to ImageAdapter2, and d reads the typename, calls E0, and lets ImageAdapter2.read
 * supply the image data.
 */
package app.graphql.model

public object CoverImageAdapter3 : sa.a_2<Any?> {
  internal val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    value: Any?,
  ) {
    val value1 = value as PosterImage
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value1.__typename)
    ImageAdapter2.write(writer, customScalarAdapters, value1.signedUrlData)
  }

  public override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any? {
    var typename: String? = null
    while(reader.D0(RESPONSE_NAMES) == 0) {
      typename = sa.c_2.a.d(reader, customScalarAdapters) as String
    }

    reader.E0()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    // A PosterImage cannot be built without a typename, because typename!! throws when none was
    // read.
    return PosterImage(
      __typename = typename!!,
      signedUrlData = signedUrlData,
    )
  }
}
