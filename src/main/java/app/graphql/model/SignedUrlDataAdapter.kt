/*
 * Reads and writes two shapes: a FullWidthFrame through the companion's d and H overrides, and a
 * bare SignedUrlData through the companion's read and write. d takes __typename in a first pass
 * over TYPENAME_NAMES, calls reader.E0(), then hands the same reader to ImageAdapter2.read for the
 * signed URL fields; H mirrors this with ImageAdapter2.write. Other adapters, such as
 * TypedImageAdapter, call read and write directly on the companion.
 */
package app.graphql.model

abstract class SignedUrlDataAdapter : sa.a_2<SignedUrlData> {

    /**
     * Also handles FullWidthFrame as an adapter (d and H). The signed URL part is read and written
     * by ImageAdapter2 on the same reader and writer.
     */
    companion object : sa.a_2<FullWidthFrame> {
        /**
         * Kept apart from RESPONSE_NAMES so that the first pass in d matches only __typename.
         */
        val TYPENAME_NAMES = listOf("__typename")

        override fun d(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): FullWidthFrame {
            var __typename: String? = null
            while (true) {
                when (reader.D0(TYPENAME_NAMES)) {
                    0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.E0()
            val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
            // __typename!! throws NullPointerException when no __typename was read.
            return FullWidthFrame(
                __typename = __typename!!,
                signedUrlData = signedUrlData
            )
        }

        override fun H(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: FullWidthFrame
        ) {
            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
            ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
        }

        val RESPONSE_NAMES = listOf(
            "url",
            "originalUrl",
            "aspect"
        )

        /**
         * Only url is required: url!! throws NullPointerException when it was not read, while
         * originalUrl and aspect may stay null; url and originalUrl go through different adapters,
         * sa.c_2.e and sa.c_2.j.
         */
        fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): SignedUrlData {
            var url: Any? = null
            var originalUrl: Any? = null
            var aspect: Double? = null
            while (true) {
                when (reader.D0(RESPONSE_NAMES)) {
                    0 -> url = sa.c_2.e.d(reader, customScalarAdapters)
                    1 -> originalUrl = sa.c_2.j.d(reader, customScalarAdapters)
                    2 -> aspect = sa.c_2.g.d(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SignedUrlData(
                url = url!!,
                originalUrl = originalUrl,
                aspect = aspect
            )
        }

        /**
         * Writes url, originalUrl and aspect in RESPONSE_NAMES order, with no __typename.
         */
        fun write(writer: wa.e_2, customScalarAdapters: sa.n_2, value: SignedUrlData) {
            writer.Q0("url")
            sa.c_2.e.H(writer, customScalarAdapters, value.url)
            writer.Q0("originalUrl")
            sa.c_2.j.H(writer, customScalarAdapters, value.originalUrl)
            writer.Q0("aspect")
            sa.c_2.g.H(writer, customScalarAdapters, value.aspect)
        }
    }
}
