package app.graphql.model

/**
 * TypedImageAdapter calls the companion's read and write directly.
 */
abstract class SignedUrlDataAdapter : sa.a_2<SignedUrlData> {

    companion object {
        val RESPONSE_NAMES = listOf(
            "url",
            "originalUrl",
            "aspect"
        )

        /**
         * url is required and throws NullPointerException when absent or null. originalUrl and
         * aspect stay null when absent. url and originalUrl are read through different adapters.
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
         * Writes all three fields in list order, nulls included.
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
