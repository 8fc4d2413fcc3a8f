/*
 * Reads and writes Media, which holds a __typename string and the MediaData that SlideAdapter
 * reads and writes.
 */
package app.graphql.model

object ImageAdapter : sa.a_2<Media> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun d(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): Media {
            var typename: String? = null
            while (reader.D0(RESPONSE_NAMES) == 0) {
                typename = sa.c_2.a.d(reader, customScalarAdapters)
            }
            // E0 runs once, after the loop, and SlideAdapter.read then reads from that same
            // reader.
            reader.E0()
            val mediaDataWrapper: MediaData = SlideAdapter.read(reader, customScalarAdapters)
            // Arguments are positional, typename first and then the MediaData from SlideAdapter;
            // !! throws NullPointerException if no __typename was read.
            return Media(
                typename!!,
                mediaDataWrapper
            )
        }

        override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Media) {

            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.typename)

            SlideAdapter.RESPONSE_NAMES
            SlideAdapter.write(writer, customScalarAdapters, value.mediaData)
        }
    }
