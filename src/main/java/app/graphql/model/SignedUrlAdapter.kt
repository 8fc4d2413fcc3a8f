/*
 * Builds a SmallSquareCoverImage3 from a reader. The loop takes only __typename; then, after E0,
 * ImageAdapter2 reads the signed URL data from the same reader. Writing emits __typename and hands
 * signedUrlData to ImageAdapter2.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SignedUrlAdapter : a_2<SmallSquareCoverImage3> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): SmallSquareCoverImage3 {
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

        // Throws when __typename is missing, or if ImageAdapter2 returned null for the image data.
        return SmallSquareCoverImage3(__typename!!, signedUrlData!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: SmallSquareCoverImage3) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
