/*
 * Reads and writes FullCoverImage2. A first loop keeps only __typename, and ImageAdapter2, aliased
 * as ImageAdapter, then supplies the signed URL data from the same object. The write path emits
 * __typename, then hands off the image fields.
 */
package app.graphql.model

import app.graphql.model.ImageAdapter2 as ImageAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object TypedSignedUrlAdapter : a_2<FullCoverImage2> {
    val typenameFields = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): FullCoverImage2 {
        var __typename: String? = null
        while (true) {
            // Result 0 stores __typename, and everything else stops the loop.
            when (reader.D0(typenameFields)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object
        reader.E0()
        val value = with(ImageAdapter) { readImage(reader, customScalarAdapters) }
        // If no __typename was read, !! throws NullPointerException.
        return FullCoverImage2(
            __typename = __typename!!,
            signedUrlData = value,
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: FullCoverImage2) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        with(ImageAdapter) { writeImage(writer, customScalarAdapters, value.signedUrlData) }
    }
}
