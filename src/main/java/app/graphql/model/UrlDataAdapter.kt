/*
 * Reads and writes a Source holding one url value through the sa.c_2.e adapter, typed Any.
 */
package app.graphql.model

object UrlDataAdapter : sa.a_2<Source> {
    val FIELD_NAMES = listOf("url")

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Source) {
        writer.Q0("url")
        sa.c_2.e.H(writer, customScalarAdapters, value.url)
    }

    /**
     * url is required: if case 0 never assigned it, url!! throws NullPointerException.
     */
    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Source {
        var url: Any? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> url = sa.c_2.e.d(reader, customScalarAdapters)
                else -> return Source(url = url!!)
            }
        }
    }
}
