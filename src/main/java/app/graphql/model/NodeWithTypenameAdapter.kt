/*
 * Builds FullWidthHalfHeightCoverImage3 from two reads of one object. This adapter takes
 * __typename, and after reader.E0() ImageAdapter2.read produces signedUrlData. H mirrors that
 * order, writing __typename before passing the writer to ImageAdapter2.write.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object NodeWithTypenameAdapter : a_2<FullWidthHalfHeightCoverImage3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): FullWidthHalfHeightCoverImage3 {
        var typeName: String? = null
        while (true) {
            // Only __typename is listed, so any result other than 0 ends the loop.
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> typeName = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.E0()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // typeName!! throws NullPointerException when __typename was never read.
        return FullWidthHalfHeightCoverImage3(
            typeName = typeName!!,
            signedUrlData = signedUrlData
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: FullWidthHalfHeightCoverImage3) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.typeName)

        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
