/*
 * Serializes a CoverImageFullWidth3 as __typename followed by the fields ImageAdapter2 writes.
 * Reading is a first pass for __typename, then a rewound second pass by ImageAdapter2 over the
 * same object.
 */
package app.graphql.model

object SingleDataAdapter2 : sa.a_2<Any?> {

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
        // Passing anything other than a CoverImageFullWidth3 fails this cast with a
        // ClassCastException.
        value as CoverImageFullWidth3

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
        // Input without __typename makes this !! throw.
        return CoverImageFullWidth3(
            __typename = _typename!!,
            signedUrlData = signedUrlData
        )
    }

    val typenameKeys: List<String> = listOf("__typename")
}
