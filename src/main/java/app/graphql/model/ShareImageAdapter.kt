/*
 * Maps an object to ShareImage and back. A first pass stores only __typename, then the signed URL
 * data comes from ImageAdapter2, imported here under the alias ImageAdapter, and writing follows
 * the same order. ImageBlockAdapter uses this object, in wrapped form, for its shareImage field.
 */
package app.graphql.model

import app.graphql.model.ImageAdapter2 as ImageAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object ShareImageAdapter : a_2<ShareImage> {
    val typenameFields = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): ShareImage {
        var __typename: String? = null
        while (true) {
            when (reader.D0(typenameFields)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object
        reader.E0()
        val value = with(ImageAdapter) { readImage(reader, customScalarAdapters) }
        // Without a __typename key, !! throws NullPointerException here.
        return ShareImage(
            __typename = __typename!!,
            signedUrlData = value,
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: ShareImage) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        with(ImageAdapter) { writeImage(writer, customScalarAdapters, value.signedUrlData) }
    }
}
