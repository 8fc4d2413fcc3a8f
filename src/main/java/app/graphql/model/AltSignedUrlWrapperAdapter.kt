/*
 * Reads and writes a FullCardImage as a __typename string followed by the fields ImageAdapter2
 * handles. H casts the untyped value to FullCardImage, writes the __typename name and string, then
 * passes signedUrlData to ImageAdapter2.write. d loops to collect __typename, calls E0, and then
 * hands the same reader to ImageAdapter2.read.
 */
package app.graphql.model

object AltSignedUrlWrapperAdapter : sa.a_2<Any?> {
    val typenameField = listOf("__typename")

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: Any?
    ) {
        val value = value as FullCardImage
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.RESPONSE_NAMES
        ImageAdapter2.write(
            writer,
            customScalarAdapters,
            value.signedUrlData,
        )
    }

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2
    ): Any {
        var typename: String? = null

        while (true) {
            when (reader.D0(typenameField)) {
                0 -> typename =
                    sa.c_2.a.d(
                        reader,
                        customScalarAdapters
                    )
                else -> {
                    break
                }
            }
        }
        reader.E0()
        val signedUrlData = ImageAdapter2.read(
            reader,
            customScalarAdapters,
        )

        // typename!! throws NullPointerException if the loop never reached index 0, so input
        // without __typename fails the whole read.
        return FullCardImage(
            __typename = typename!!,
            signedUrlData = signedUrlData
        )
    }
}
