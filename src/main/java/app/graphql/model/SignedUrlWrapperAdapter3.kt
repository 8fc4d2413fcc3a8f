/*
 * Builds a CellImageFullWidthQuarterHeight2 from a reader. The loop takes only __typename; then,
 * after E0, ImageAdapter2 reads the signed URL data from the same reader. Writing repeats that
 * order through ImageAdapter2.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SignedUrlWrapperAdapter3 : a_2<CellImageFullWidthQuarterHeight2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun d(
        reader: d_2,
        customScalarAdapters: n_2,
    ): CellImageFullWidthQuarterHeight2 {
        var signedUrlData: SignedUrlData? = null
        var __typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.E0()
        signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)

        // __typename!! throws when the loop ended before D0 returned 0. signedUrlData!! throws if
        // ImageAdapter2 returned null.
        return CellImageFullWidthQuarterHeight2(__typename!!, signedUrlData!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: CellImageFullWidthQuarterHeight2) {
        writer.Q0("__typename")
        // The write order, __typename then the image fields, matches the order in which d reads
        // them back.
        c_2.a.H(writer, customScalarAdapters, value.typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
