/*
 * Maps an object to a FullCoverImageRef and back. The loop captures just __typename, then
 * ImageAdapter2, under its ImageAdapter alias, reads the signed URL data from the same object, and
 * writing emits __typename before the delegated image fields.
 */
package app.graphql.model

import app.graphql.model.ImageAdapter2 as ImageAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object SignedUrlWrapperAdapter : a_2<FullCoverImageRef> {
    val typenameFields = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): FullCoverImageRef {
        var __typename: String? = null

        while (true) {
            // Index 0 holds the typename, and any other value exits.
            when (reader.D0(typenameFields)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object
        reader.E0()
        val signedUrlData = with(ImageAdapter) { readImage(reader, customScalarAdapters) }
        // When __typename never arrived, !! throws NullPointerException.
        return FullCoverImageRef(
            __typename = __typename!!,
            signedUrlData = signedUrlData,
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: FullCoverImageRef) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        with(ImageAdapter) { writeImage(writer, customScalarAdapters, value.signedUrlData) }
    }
}
