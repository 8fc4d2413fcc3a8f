/*
 * Follows the same two-step pattern for CoverImageFullWidthHalfHeight. The loop captures
 * __typename, reader.E0() runs, and ImageAdapter2.read supplies signedUrlData. H writes typename
 * and then delegates signedUrlData to ImageAdapter2.write.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypenameIdDataAdapter : a_2<CoverImageFullWidthHalfHeight> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): CoverImageFullWidthHalfHeight {
        var typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.E0()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // A missing __typename makes typename!! throw, and by then ImageAdapter2.read has already
        // run on the object.
        return CoverImageFullWidthHalfHeight(
            typename = typename!!,
            signedUrlData = signedUrlData
        )
    }

    /**
     * The write order matches the read order: __typename first, delegated fields second.
     */
    override fun H(writer: e_2, customScalarAdapters: n_2, value: CoverImageFullWidthHalfHeight) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.typename)

        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
