/*
 * Reads and writes a MediumCellImage as __typename followed by image fields that ImageAdapter2
 * handles from the same object.
 */
package app.graphql.model

object SignedUrlWrapperAdapter5 : sa.a_2<Any?> {
    @JvmField
    val typenameList = listOf("__typename")

    /**
     * value must be a MediumCellImage, otherwise the cast throws ClassCastException. The typename
     * is written before the delegated fields.
     */
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
        value as MediumCellImage
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.RESPONSE_NAMES
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any {
        // __typename is required, so if the loop ends without it, typename!! throws
        // NullPointerException.
        var typename: String? = null
        while (true) {
            when (reader.D0(typenameList)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        reader.E0()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        return MediumCellImage(
            __typename = typename!!,
            signedUrlData = signedUrlData,
        )
    }
}
