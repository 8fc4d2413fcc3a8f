/*
 * Reads and writes a Variant whose only own key is __typename. All other content is handled by
 * LessonAdapter as singleVariantData and is written flat after the typename rather than under a
 * key.
 */
package app.graphql.model

object TypedFieldAdapter : sa.a_2<Variant> {
    val FIELD_NAMES = listOf("__typename")

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Variant) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        LessonAdapter.writeLesson(writer, customScalarAdapters, value.singleVariantData)
    }

    /**
     * Only __typename is matched; on any other index the loop calls reader.E0() and hands the same
     * reader to LessonAdapter.readLesson, so typename must already be set or the !! throws.
     */
    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Variant {
        var typename: String? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters) as String
                else -> {
                    reader.E0()
                    val singleVariantData = LessonAdapter.readLesson(
                        reader,
                        customScalarAdapters
                    )
                    return Variant(
                        __typename = typename!!,
                        singleVariantData = singleVariantData
                    )
                }
            }
        }
    }
}
