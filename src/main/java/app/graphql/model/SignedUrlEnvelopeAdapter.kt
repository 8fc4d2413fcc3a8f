/*
 * Reads and writes FullAvatar. d collects the typename while the selector matches "__typename",
 * calls E0, then lets ImageAdapter2.fromJson read the signed URL data from the same reader. H
 * writes the typename first and then delegates to ImageAdapter2.toJson.
 */
package app.graphql.model

object SignedUrlEnvelopeAdapter : sa.a_2<FullAvatar> {
    val typenameKeys = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): FullAvatar {
        var typename: String? = null
        loop@ while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.E0()
        val signedUrlData = ImageAdapter2.fromJson(reader, customScalarAdapters)
        // typename!! throws if the loop ended before a typename was read.
        return FullAvatar(
            __typename = typename!!,
            signedUrlData = signedUrlData
        )
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: FullAvatar) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.toJson(writer, customScalarAdapters, value.signedUrlData)
    }
}
