/*
 * Reads and writes ShareImageFullWidthRatioHeight, which pairs a __typename string with
 * SignedUrlData. ImageAdapter2 handles the image fields in both directions. d hands it the reader
 * after the __typename loop and an E0 call, and H hands it the writer after the __typename key and
 * value are written.
 */
package app.graphql.model

object SignedUrlWrapperAdapter2 : sa.a_2<ShareImageFullWidthRatioHeight> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun d(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): ShareImageFullWidthRatioHeight {
            var typename: String? = null
            while (reader.D0(RESPONSE_NAMES) == 0) {
                typename = sa.c_2.a.d(reader, customScalarAdapters)
            }
            reader.E0()
            val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
            // !! throws NullPointerException if no __typename was read.
            return ShareImageFullWidthRatioHeight(
                typename!!,
                signedUrlData
            )
        }

        override fun H(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: ShareImageFullWidthRatioHeight
        ) {
            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

            ImageAdapter2.RESPONSE_NAMES
            ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
        }
    }
