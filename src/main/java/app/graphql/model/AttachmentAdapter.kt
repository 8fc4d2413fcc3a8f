/*
 * Reads and writes BackgroundFullWidthImage, pairing a __typename string with SignedUrlData that
 * ImageAdapter2 handles. d collects __typename, calls E0 on the reader, then hands the same reader
 * to ImageAdapter2.read. H writes the __typename key and value, then passes the same writer to
 * ImageAdapter2.write.
 */
package app.graphql.model

object AttachmentAdapter : sa.a_2<BackgroundFullWidthImage> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun d(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): BackgroundFullWidthImage {
            var typename: String? = null
            while (reader.D0(RESPONSE_NAMES) == 0) {
                typename = sa.c_2.a.d(reader, customScalarAdapters)
            }
            reader.E0()
            val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
            return BackgroundFullWidthImage(
                typename!!,
                signedUrlData
            )
        }

        override fun H(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: BackgroundFullWidthImage
        ) {

            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

            ImageAdapter2.RESPONSE_NAMES
            ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
        }
    }
