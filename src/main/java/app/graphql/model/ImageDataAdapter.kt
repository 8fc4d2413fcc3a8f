/*
 * Reads and writes ImageMediumWidth, a __typename string with SignedUrlData handled by
 * ImageAdapter2. Reading takes __typename in a loop, calls E0, and builds the image data from the
 * same reader. Writing emits __typename, then hands the remaining fields to ImageAdapter2.write.
 */
package app.graphql.model

object ImageDataAdapter : sa.a_2<ImageMediumWidth> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): ImageMediumWidth {


            var typename: String? = null
            while (reader.D0(RESPONSE_NAMES) == 0) {
                typename = sa.c_2.a.d(reader, customScalarAdapters)
            }
            reader.E0()
            val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
            // Named arguments keep typename and signedUrlData matched to the right constructor
            // parameters.
            return ImageMediumWidth(
                typename = typename!!,
                signedUrlData = signedUrlData
            )
        }

        override fun H(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: ImageMediumWidth
        ) {

            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.typename)
            ImageAdapter2.RESPONSE_NAMES
            ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
        }
    }
