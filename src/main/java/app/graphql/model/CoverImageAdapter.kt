/*
 * Uses the same scheme for ImageFullWidth. __typename is read in a loop, then E0 is called and the
 * reader goes to ImageAdapter2.read for signedUrlData; writing keeps the same order.
 */
package app.graphql.model

object CoverImageAdapter: sa.a_2<ImageFullWidth> {
    @JvmField
    val TYPENAME_KEYS = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): ImageFullWidth {
        var typename: String? = null
        // The loop repeats while D0 returns 0, so a repeated __typename overwrites the earlier
        // one.
        while (reader.D0(TYPENAME_KEYS) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }

        reader.E0()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)

        return ImageFullWidth(__typename = typename!!, signedUrlData = signedUrlData)
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: ImageFullWidth) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value_.__typename)

        ImageAdapter2.write(writer = writer, customScalarAdapters = customScalarAdapters, value = value_.signedUrlData)
    }
}
