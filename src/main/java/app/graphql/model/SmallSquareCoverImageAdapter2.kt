/*
 * Converts between a response object and a FullWidthQuarterHeightCoverImage. d reads "__typename",
 * calls reader.E0(), then lets ImageAdapter2.read parse the signed URL data from the same reader.
 * H writes "__typename" and delegates the rest to ImageAdapter2.write.
 */
package app.graphql.model

object SmallSquareCoverImageAdapter2 : sa.a_2<Any> {
    val responseNames = listOf("__typename")

    @Suppress("UNCHECKED_CAST")
    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any {
        var typename: String? = null

        while (true) {
            when (reader.D0(responseNames)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.E0()

        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)

        // Throws if "__typename" was never read.
        return FullWidthQuarterHeightCoverImage(typename!!, signedUrlData)
    }

    @Suppress("UNCHECKED_CAST")
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any) {
        // Any other value type fails this cast.
        value as FullWidthQuarterHeightCoverImage
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        // the field is only read, its value is unused
        ImageAdapter2.RESPONSE_NAMES
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
