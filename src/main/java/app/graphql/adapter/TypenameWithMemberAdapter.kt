/*
 * Serializes SleepImage as "__typename" plus the signedUrlData fields that ImageAdapter2 writes
 * and reads. It follows the same typename-then-fragment order as the other Typename adapters.
 */
package app.graphql.adapter

import app.graphql.SleepImage
import app.graphql.model.ImageAdapter2

object TypenameWithMemberAdapter : sa.a_2<SleepImage> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: SleepImage,) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): SleepImage {
        var typename: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            typename = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        // The typename is forced with !! only after this read, so a missing "__typename" shows up
        // as NullPointerException once ImageAdapter2 has finished.
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        return SleepImage(
            __typename = typename!!,
            signedUrlData = signedUrlData
        )
    }
}
