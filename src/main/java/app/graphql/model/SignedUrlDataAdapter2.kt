/*
 * Converts SmallSquareCoverImage values: reading collects __typename, then passes the same reader
 * to ImageAdapter2 for the signed URL data, and writing emits __typename before ImageAdapter2
 * writes those fields.
 */
package app.graphql.model

object SignedUrlDataAdapter2 : sa.a_2<SmallSquareCoverImage> {
    val typenameKey = listOf("__typename")

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2
    ): SmallSquareCoverImage {
        var typeResponse: String? = null
        // Repeats while D0 returns 0; each pass replaces typeResponse.
        while (reader.D0(typenameKey) == 0) {
            typeResponse = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        val signedUrlData = ImageAdapter2.fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters
        )
        // A response with no __typename makes typeResponse!! throw NullPointerException.
        return SmallSquareCoverImage(
            __typename = typeResponse!!,
            signedUrlData = signedUrlData,
        )
    }

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: SmallSquareCoverImage
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(
            writer, customScalarAdapters, value.__typename
        )
        ImageAdapter2.RESPONSE_NAMES
        ImageAdapter2.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.signedUrlData
        )
    }
}
