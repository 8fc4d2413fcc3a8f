/*
 * Writes a CardImage as __typename plus the signed URL fields from ImageAdapter2. Reading collects
 * __typename, rewinds, and lets ImageAdapter2 read its fields from the same object.
 */
package app.graphql.model

object MediaDataAdapter : sa.a_2<Any?> {

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
        // A value of any other type fails this cast with a ClassCastException.
        value as CardImage

        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

        with(ImageAdapter2) {
            val responseNames = RESPONSE_NAMES
            write(writer, customScalarAdapters, value.signedUrlData)
        }
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any? {
        var _typename: String? = null

        while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> _typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // rewind so the fragment fields are read from the start of the object
        reader.E0()
        val signedUrlData = with(ImageAdapter2) {
            return@with read(reader, customScalarAdapters)
        }
        // The __typename field is required, and its absence throws at this !!.
        return CardImage(
            __typename = _typename!!,
            signedUrlData = signedUrlData
        )
    }

    val typenameKeys: List<String> = listOf("__typename")
}
