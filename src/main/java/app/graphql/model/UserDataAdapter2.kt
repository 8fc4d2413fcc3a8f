/*
 * Converts CellImage2 values in the same shape as the other image adapters: __typename first, then
 * the signed URL data read and written by ImageAdapter2 on the same reader or writer.
 */
package app.graphql.model

object UserDataAdapter2 : sa.a_2<CellImage2> {
    val typenameKey = listOf("__typename")

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2
    ): CellImage2 {
        var typeResponse: String? = null
        // Ends the loop when D0 returns anything but 0.
        while (reader.D0(typenameKey) == 0) {
            typeResponse = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        val signedUrlData = ImageAdapter2.fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters
        )
        // typeResponse!! throws NullPointerException if __typename was absent.
        return CellImage2(
            typename = typeResponse!!,
            signedUrlData = signedUrlData,
        )
    }

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: CellImage2
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(
            writer, customScalarAdapters, value.typename
        )
        ImageAdapter2.RESPONSE_NAMES
        ImageAdapter2.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.signedUrlData
        )
    }
}
