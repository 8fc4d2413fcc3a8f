/*
 * Reads and writes an EighthWidthSquareAvatar: __typename first, then, after reader.E0(), the
 * signed URL fields through SignedUrlDataAdapter.read on the same reader.
 */
package app.graphql.model

object TypedImageAdapter : sa.a_2<EighthWidthSquareAvatar> {
    val RESPONSE_NAMES = listOf("__typename")


    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): EighthWidthSquareAvatar {
        var typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        val signedUrlData = reader.run {
            E0() // rewind so the fragment fields are read from the start
            SignedUrlDataAdapter.read(reader, customScalarAdapters)
        }

        // typename!! throws NullPointerException when no __typename was read; the result field is
        // named typename, not __typename.
        return EighthWidthSquareAvatar(
            typename = typename!!,
            signedUrlData = signedUrlData
        )
    }

    /**
     * Writes __typename, then url, originalUrl and aspect from SignedUrlDataAdapter.write after it
     * on the same writer.
     */
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: EighthWidthSquareAvatar) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.typename)
        writer.run {
            SignedUrlDataAdapter.write(writer, customScalarAdapters, value.signedUrlData)
        }
    }
}
