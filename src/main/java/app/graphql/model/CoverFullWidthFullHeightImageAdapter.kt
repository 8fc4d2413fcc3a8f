/*
 * Converts CoverFullWidthFullHeightImage. The reader loop takes only __typename from the object,
 * then rewinds so that ImageAdapter2 can read the signed URL fields of that same object. The
 * writer puts both parts back into one object.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Only __typename is read here; ImageAdapter2 reads the signed URL fields of the same object.
 */
object CoverFullWidthFullHeightImageAdapter : a_2<CoverFullWidthFullHeightImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): CoverFullWidthFullHeightImage {
        var typename: String? = null
        while (true) {
            // D0 gives the index of the next name in RESPONSE_NAMES; 0 is __typename, and any
            // other result ends the loop.
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinds to the object's start, so the fragment adapter sees the fields this loop passed
        // over.
        reader.E0()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        return CoverFullWidthFullHeightImage(
            __typename = typename!!,
            signedUrlData = signedUrlData
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: CoverFullWidthFullHeightImage) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
