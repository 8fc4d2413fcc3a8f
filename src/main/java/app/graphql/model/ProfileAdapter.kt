/*
 * Maps Quote2 to and from a reader and writer. __typename is handled here and the image-block
 * content is handed to ImageBlockAdapter in both directions; Quote2 stores the two parts as
 * typename and quoteData.
 */
package app.graphql.model

object ProfileAdapter: sa.a_2<Quote2> {
    @JvmField
    val TYPENAME_KEYS = listOf("__typename")

    /**
     * Reads __typename first. The rest of the object goes to ImageBlockAdapter.readImageBlock.
     */
    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Quote2 {
        var typename: String? = null
        while (reader.D0(TYPENAME_KEYS) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }

        reader.E0()
        val quoteData = ImageBlockAdapter.readImageBlock(reader, customScalarAdapters)

        return Quote2(typename = typename!!, quoteData = quoteData)
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: Quote2) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value_.typename)

        // Runs after the __typename key and value are written, matching d, which reads __typename
        // before the image block.
        ImageBlockAdapter.writeImageBlock(writer = writer, customScalarAdapters = customScalarAdapters, value = value_.quoteData)
    }
}
