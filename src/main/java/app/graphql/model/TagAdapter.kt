/*
 * Converts an EmotionImage to and from the reader and writer, writing and reading __typename from
 * the typename property and delegating its SignedUrlData fragment to ImageAdapter2.
 */
package app.graphql.model

object TagAdapter : sa.a_2<Any?> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: Any?,
    ) {
        // The cast fails for null or any non-EmotionImage value.
        val result: EmotionImage = value as EmotionImage
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, result.typename)
        ImageAdapter2.write(writer, customScalarAdapters, result.signedUrlData)
    }

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2,
    ): Any? {
        var typename: String? = null
        // Only index 0 is handled, and any other index hands control to ImageAdapter2 for the
        // fragment.
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String
                else -> break
            }
        }
        reader.E0()
        val signedUrlData: SignedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // A missing __typename fails here, after the fragment read.
        return EmotionImage(typename = typename!!, signedUrlData = signedUrlData)
    }
}
