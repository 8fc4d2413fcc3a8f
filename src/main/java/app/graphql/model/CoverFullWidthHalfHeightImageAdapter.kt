/*
 * Reads and writes Tag2, whose only field is a full-width half-height cover image. Both directions
 * use the same adapter chain: SignedUrlImageAdapter5 wrapped by sa.c_2.c with true, then by
 * sa.c_2.b.
 */
package app.graphql.model

object CoverFullWidthHalfHeightImageAdapter : sa.a_2<Tag2> {
    val coverFieldNames = listOf("coverFullWidthHalfHeightImage")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Tag2 {
        var coverFullWidthHalfHeightImage: CoverFullWidthHalfHeightImage? = null
        loop@ while (true) {
            when (reader.D0(coverFieldNames)) {
                0 -> coverFullWidthHalfHeightImage = sa.c_2.b(sa.c_2.c(SignedUrlImageAdapter5, true)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no !! here, so if the key never matches, the image stays null and Tag2 is still
        // built.
        return Tag2(coverFullWidthHalfHeightImage = coverFullWidthHalfHeightImage)
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Tag2) {
        writer.Q0("coverFullWidthHalfHeightImage")
        sa.c_2.b(sa.c_2.c(SignedUrlImageAdapter5, true)).H(writer, customScalarAdapters, value.coverFullWidthHalfHeightImage)
    }
}
