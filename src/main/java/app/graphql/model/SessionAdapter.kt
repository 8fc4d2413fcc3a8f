/*
 * Converts an EighthWidthSquareAvatar2 to and from the reader and writer: __typename goes through
 * sa.c_2.a, and the SignedUrlData fragment goes through ImageAdapter2.
 */
package app.graphql.model

object SessionAdapter : sa.a_2<Any?> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: Any?,
    ) {
        // Any other type, or null, fails this cast before the writer is touched.
        val result: EighthWidthSquareAvatar2 = value as EighthWidthSquareAvatar2
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, result.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, result.signedUrlData)
    }

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2,
    ): Any? {
        var __typename: String? = null
        // The loop only recognises __typename, and it stops at the first other index so
        // ImageAdapter2 can read the fragment.
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters) as String
                else -> break
            }
        }
        reader.E0()
        val signedUrlData: SignedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // A missing __typename fails here, after the fragment read.
        return EighthWidthSquareAvatar2(__typename = __typename!!, signedUrlData = signedUrlData)
    }
}
