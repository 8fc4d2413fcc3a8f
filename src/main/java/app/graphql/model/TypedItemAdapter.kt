/*
 * Converts a FullWidthQuarterHeightCoverImage2 split into a __typename key and signed URL data. H
 * writes __typename and then calls ImageAdapter2.write. d reads __typename, calls reader.E0, and
 * then reads the rest with ImageAdapter2.read.
 */
package app.graphql.model

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName")
object TypedItemAdapter: sa.a_2<Any?>  {
  override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
    // The cast of the Any? input throws for null or for any other type.
    val value = value as FullWidthQuarterHeightCoverImage2
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): FullWidthQuarterHeightCoverImage2 {
    var __typename: String? = null
    while(true) {
      when (reader.D0(NAMES)) {
        0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.E0()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    // __typename!! is checked only here, after ImageAdapter2 has already read the rest.
    return FullWidthQuarterHeightCoverImage2(
      __typename = __typename!!,
      signedUrlData = signedUrlData
    )
  }

  val NAMES = listOf("__typename")

}
