/*
 * Converts a CoverImageIcon2 to and from its serialized form. __typename is written or read here,
 * and signedUrlData goes to ImageAdapter2 under its alias MediumCoverImageFragmentAdapter. Reading
 * runs the __typename loop, then reader.E0(), then the delegated read, and joins the two results.
 */
package app.graphql.model

import app.graphql.model.ImageAdapter2 as MediumCoverImageFragmentAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object TypenameWithSignedUrlAdapter : a_2<CoverImageIcon2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: CoverImageIcon2) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.__typename)
    val signedUrlDataResponseNames = MediumCoverImageFragmentAdapter.RESPONSE_NAMES
    MediumCoverImageFragmentAdapter.write(writer, customScalarAdapters, value.signedUrlData)
  }

  override fun d(reader: d_2, customScalarAdapters: n_2): CoverImageIcon2 {
    var typename: String? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.E0()
    val signedUrlData = MediumCoverImageFragmentAdapter.read(reader, customScalarAdapters)

    // A missing __typename makes typename!! throw NullPointerException.
    return CoverImageIcon2(
      __typename = typename!!,
      signedUrlData = signedUrlData
    )
  }
}
