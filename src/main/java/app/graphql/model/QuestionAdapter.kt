/*
 * Converts a HalfWidthCardImage to and from the reader and writer, pairing its __typename with a
 * SignedUrlData fragment that ImageAdapter2 reads and writes.
 */
package app.graphql.model

object QuestionAdapter : sa.a_2<Any?> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: Any?,
    ) {
        // A value that is not a HalfWidthCardImage, null included, makes this cast fail before
        // anything is written.
        val result: HalfWidthCardImage = value as HalfWidthCardImage
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, result.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, result.signedUrlData)
    }

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2,
    ): Any? {
        var typename: String? = null
        // Only __typename is taken here; the first index other than 0 ends the loop, and
        // ImageAdapter2 then reads the fragment from the same reader.
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String
                else -> break
            }
        }
        reader.E0()
        val signedUrlData: SignedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // A missing __typename fails this assertion after the fragment is read.
        return HalfWidthCardImage(__typename = typename!!, signedUrlData = signedUrlData)
    }
}
