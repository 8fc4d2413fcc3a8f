/*
 * Converts a MediumCoverImage to and from its serialized form. __typename is written or read here,
 * and the signed URL part goes to ImageAdapter2, which is imported under the alias
 * MediumCoverImageFragmentAdapter. Reading first finishes the __typename loop, then calls
 * reader.E0() and the delegated read, and combines the two results.
 */
package app.graphql.model

import app.graphql.model.ImageAdapter2 as MediumCoverImageFragmentAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MediaWithSignedUrlAdapter : a_2<MediumCoverImage> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: MediumCoverImage) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.typename)
    val signedUrlDataResponseNames = MediumCoverImageFragmentAdapter.RESPONSE_NAMES
    MediumCoverImageFragmentAdapter.write(writer, customScalarAdapters, value.signedUrlData)
  }

  override fun d(reader: d_2, customScalarAdapters: n_2): MediumCoverImage {
    var typename: String? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.E0()
    val signedUrlData = MediumCoverImageFragmentAdapter.read(reader, customScalarAdapters)

    // typename!! throws NullPointerException when the loop never assigned it.
    return MediumCoverImage(
      typename = typename!!,
      signedUrlData = signedUrlData
    )
  }
}
