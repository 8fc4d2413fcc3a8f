/*
 * Serializes a CellImageSmallSquare3 the same way TypenameIdAdapter2 handles its own type: a
 * __typename key, then signed URL data written and read by ImageAdapter2.
 */
package app.graphql.model

object TypenameIdRefAdapter : sa.a_2<CellImageSmallSquare3> {
    val FIELD_NAMES = listOf("__typename")

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: CellImageSmallSquare3) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        // ImageAdapter2.write adds its fields next to __typename, with no enclosing key.
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): CellImageSmallSquare3 {
        var typename: String? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String
                else -> {
                    // Once an index other than 0 arrives, reader.E0() is called and
                    // ImageAdapter2.read takes over; an unset typename then fails at the !!.
                    reader.E0()
                    val signedUrlData = ImageAdapter2.read(
                        reader,
                        customScalarAdapters
                    )
                    return CellImageSmallSquare3(
                        __typename = typename!!,
                        signedUrlData = signedUrlData
                    )
                }
            }
        }
    }
}
