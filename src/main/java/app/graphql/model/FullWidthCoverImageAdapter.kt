package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Writes __typename, then lets DailySingleAdapter put the collectionData fields into the same object,
 * with no key of their own.
 */
object FullWidthCoverImageAdapter : a_2<Collection3> {
  val TYPENAME_KEYS = listOf("__typename")

  override fun H(writer: e_2, customScalarAdapters: n_2, value: Collection3) {
    writer.Q0("__typename")
    c_2.a.H(writer, customScalarAdapters, value.`__typename`)
    DailySingleAdapter.write(writer, customScalarAdapters, value.collectionData)
  }

  override fun d(reader: d_2, customScalarAdapters: n_2): Collection3 {
    var `__typename`: String? = null
    while (true) {
      when (reader.D0(TYPENAME_KEYS)) {
        0 -> `__typename` = c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.E0()
    // The !! throws NullPointerException if the input had no __typename.
    return Collection3(collectionData = DailySingleAdapter.read(reader, customScalarAdapters),
        `__typename` = `__typename`!!)
  }
}
