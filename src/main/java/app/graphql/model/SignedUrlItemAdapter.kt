/*
 * Converts an object to HalfWidthCardImage2 and back. A first pass records only __typename, and
 * ImageAdapter2, aliased as ImageAdapter, then reads the signed URL data from that object. Writing
 * puts __typename first and lets the image adapter add the rest.
 */
package app.graphql.model

import app.graphql.model.ImageAdapter2 as ImageAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object SignedUrlItemAdapter : a_2<HalfWidthCardImage2> {
    val typenameFields = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): HalfWidthCardImage2 {
        var __typename: String? = null
        while (true) {
            // Only index 0 is kept, and other results break the loop.
            when (reader.D0(typenameFields)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object
        reader.E0()
        val value = with(ImageAdapter) { readImage(reader, customScalarAdapters) }
        // A missing __typename key makes !! throw NullPointerException.
        return HalfWidthCardImage2(
            __typename = __typename!!,
            signedUrlData = value,
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: HalfWidthCardImage2) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        with(ImageAdapter) { writeImage(writer, customScalarAdapters, value.signedUrlData) }
    }
}
