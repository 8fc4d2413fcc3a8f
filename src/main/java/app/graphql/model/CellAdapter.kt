/*
 * Maps ShareImageFullWidth to and from a reader and writer. __typename is handled here, and the
 * rest is delegated to ImageAdapter2 on the same reader or writer, after __typename in both
 * directions.
 */
package app.graphql.model

object CellAdapter: sa.a_2<ShareImageFullWidth> {
    @JvmField
    val TYPENAME_KEYS = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): ShareImageFullWidth {
        var typename: String? = null
        while (reader.D0(TYPENAME_KEYS) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }

        reader.E0()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)

        // Throws NullPointerException when the loop read no __typename.
        return ShareImageFullWidth(__typename = typename!!, signedUrlData = signedUrlData)
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: ShareImageFullWidth) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value_.__typename)

        ImageAdapter2.write(writer = writer, customScalarAdapters = customScalarAdapters, value = value_.signedUrlData)
    }
}
