/*
 * Reads and writes a CellImageSmallSquare2 as a __typename key followed by signed URL data, which
 * ImageAdapter2 handles on the same reader or writer.
 */
package app.graphql.model

object TypenameIdAdapter2 : sa.a_2<CellImageSmallSquare2> {
    val FIELD_NAMES = listOf("__typename")

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: CellImageSmallSquare2) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        // No key is written for signedUrlData; its fields follow __typename at the same level.
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): CellImageSmallSquare2 {
        var typename: String? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String
                else -> {
                    // Reached on the first index other than 0; typename must have been read by
                    // then, otherwise typename!! throws NullPointerException.
                    reader.E0()
                    val signedUrlData = ImageAdapter2.read(
                        reader,
                        customScalarAdapters
                    )
                    return CellImageSmallSquare2(
                        __typename = typename!!,
                        signedUrlData = signedUrlData
                    )
                }
            }
        }
    }
}
