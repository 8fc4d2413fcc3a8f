/*
 * Reads and writes WidgetMomentImage2 as a typename followed by signed URL data. d loops on the
 * "__typename" key, calls E0, and hands the reader to ImageAdapter2.fromJson. H writes the
 * typename and then passes the value's signedUrlData to ImageAdapter2.toJson.
 */
package app.graphql.model

object SignedUrlHolderAdapter3 : sa.a_2<WidgetMomentImage2> {
    val typenameKeys = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): WidgetMomentImage2 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.E0()
        val signedUrlData = ImageAdapter2.fromJson(reader, customScalarAdapters)
        // Building the result throws at typename!! when no "__typename" value was read.
        return WidgetMomentImage2(
            typeName = typename!!,
            signedUrlData = signedUrlData
        )
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: WidgetMomentImage2) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.typeName)
        ImageAdapter2.toJson(writer, customScalarAdapters, value.signedUrlData)
    }
}
