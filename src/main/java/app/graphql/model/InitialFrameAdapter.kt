/*
 * Converts between a response object and a PreviewTrailer. d reads "__typename" and an optional
 * "fullWidthInitialFrame" through SignedUrlDataAdapter, calls reader.E0(), then passes the reader
 * to SlideAdapter.read for the media data. H writes those two fields in the same order and then
 * calls SlideAdapter.write.
 */
package app.graphql.model

object InitialFrameAdapter : sa.a_2<Any> {
    val responseNames = listOf("__typename", "fullWidthInitialFrame")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any {
        var typename: String? = null
        var fullWidthInitialFrame: FullWidthFrame? = null

        loop@ while (true) {
            when (reader.D0(responseNames)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                // fullWidthInitialFrame stays null unless D0 yields 1.
                1 -> fullWidthInitialFrame = sa.c_2.b(sa.c_2.c(SignedUrlDataAdapter, true)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.E0()

        val frame = SlideAdapter.read(reader, customScalarAdapters)

        // Only typename is forced non-null here; a missing frame is passed on as null.
        return PreviewTrailer(typename!!, fullWidthInitialFrame, frame)
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any) {
        // Any value that is not a PreviewTrailer fails this cast.
        value as PreviewTrailer
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        writer.Q0("fullWidthInitialFrame")
        sa.c_2.b(sa.c_2.c(SignedUrlDataAdapter, true)).H(writer, customScalarAdapters, value.fullWidthInitialFrame)
        // the field is only read, its value is unused
        SlideAdapter.RESPONSE_NAMES
        SlideAdapter.write(writer, customScalarAdapters, value.mediaData)
    }
}
