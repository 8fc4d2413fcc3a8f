/*
 * Reads and writes CoverImageFullWidth2. d reads "__typename" values until the selector stops
 * matching, calls E0, then reads the signed URL data with ImageAdapter2.fromJson. H writes the
 * typename and then lets ImageAdapter2.toJson write the signed URL data.
 */
package app.graphql.model

object SignedUrlWrapperAdapter4 : sa.a_2<CoverImageFullWidth2> {
    val typenameKeys = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): CoverImageFullWidth2 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.E0()
        val signedUrlData = ImageAdapter2.fromJson(reader, customScalarAdapters)
        // If the typename loop saw no match, typename!! throws here.
        return CoverImageFullWidth2(
            typename = typename!!,
            signedUrlData = signedUrlData
        )
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: CoverImageFullWidth2) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.typename)
        ImageAdapter2.toJson(writer, customScalarAdapters, value.signedUrlData)
    }
}
