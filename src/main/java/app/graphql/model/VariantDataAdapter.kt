/*
 * Reads and writes Variant2 as a typename plus single-variant data. d loops on the "__typename"
 * key, calls E0, then reads the rest with LessonAdapter.readLesson. H writes the typename and then
 * delegates to LessonAdapter.writeLesson.
 */
package app.graphql.model

object VariantDataAdapter : sa.a_2<Variant2> {
    val typenameKeys = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Variant2 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.E0()
        val singleVariantData = LessonAdapter.readLesson(reader, customScalarAdapters)
        // typename!! throws when the loop ended without reading a typename.
        return Variant2(
            typename = typename!!,
            singleVariantData = singleVariantData
        )
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Variant2) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.typename)
        LessonAdapter.writeLesson(writer, customScalarAdapters, value.singleVariantData)
    }
}
