/*
 * Maps CellImage to and from a reader and writer. __typename is handled here and signedUrlData is
 * delegated to ImageAdapter2, after __typename when reading and when writing.
 */
package app.graphql.model

object ProfileImageAdapter: sa.a_2<CellImage> {
    @JvmField
    val TYPENAME_KEYS = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): CellImage {
        var typename: String? = null
        while (reader.D0(TYPENAME_KEYS) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }

        reader.E0()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)

        // A missing __typename makes !! throw NullPointerException before a CellImage is built.
        return CellImage(__typename = typename!!, signedUrlData = signedUrlData)
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: CellImage) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value_.__typename)

        ImageAdapter2.write(writer = writer, customScalarAdapters = customScalarAdapters, value = value_.signedUrlData)
    }
}
