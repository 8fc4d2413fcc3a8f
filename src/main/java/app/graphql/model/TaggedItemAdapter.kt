/*
 * Reads and writes a TaggedItem as __typename followed by the signedUrlData fields, which
 * ImageAdapter2 handles inside the same object.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TaggedItemAdapter : a_2<TaggedItem> {
  val TYPENAME_KEYS = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: TaggedItem) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.`__typename`)
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
  }

  override fun d(reader: d_2, customScalarAdapters: n_2): TaggedItem {
    var `__typename`: String? = null
    while (true) {
      when (reader.D0(TYPENAME_KEYS)) {
        0 -> `__typename` = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    // E0 runs after the __typename loop and before ImageAdapter2 reads, so both work on the same
    // reader. A missing __typename makes the !! below throw.
    reader.E0()
    return TaggedItem(signedUrlData = ImageAdapter2.read(reader, customScalarAdapters), `__typename` = `__typename`!!)
  }
}
