/*
 * Reads a Contributor2 by collecting only __typename, calling reader.E0, and then letting
 * SessionDataAdapter.read build contributorData. write mirrors this order, emitting __typename
 * before delegating to SessionDataAdapter.write.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SignedUrlNodeAdapter : a_2<Contributor2> {
  val typenameKeys = listOf("__typename")

  override fun d(reader: d_2, customScalarAdapters: n_2): Contributor2 {
    var typename: String? = null
    whileLoop@
    while (true) {
      // Only index 0 (__typename) is handled, and any other result stops the loop. If __typename
      // never arrives, typename!! below throws NullPointerException.
      when (reader.D0(typenameKeys)) {
        0 -> typename = c_2.a.d(reader, customScalarAdapters)
        else -> break@whileLoop
      }
    }
    // step back so the fragment adapter reads the same object again
    reader.E0()
    val contributorData = SessionDataAdapter.read(reader, customScalarAdapters)
    return Contributor2(
      typename = typename!!,
      contributorData = contributorData,
    )
  }

  override fun H(writer: e_2, customScalarAdapters: n_2, value: Contributor2) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.typename)
    SessionDataAdapter.write(writer, customScalarAdapters, value.contributorData)
  }
}
