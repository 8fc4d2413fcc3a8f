/*
 * Produces CoverFullWidthFullHeightImageAlt by pairing the __typename gathered in the loop with
 * the SignedUrlData that ImageAdapter2.read returns for the same reader after reader.E0(). Writing
 * sends value.__typename first and then hands value.signedUrlData to ImageAdapter2.write.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypenameIdAdapter : a_2<CoverFullWidthFullHeightImageAlt> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): CoverFullWidthFullHeightImageAlt {
        var typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.E0()
        // ImageAdapter2 receives the reader only after the __typename loop has finished, so the
        // two reads run one after the other.
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        return CoverFullWidthFullHeightImageAlt(
            __typename = typename!!,
            signedUrlData = signedUrlData
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: CoverFullWidthFullHeightImageAlt) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)

        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
