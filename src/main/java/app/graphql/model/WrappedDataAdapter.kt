/*
 * Reads and writes an OnBundle2 as __typename followed by the bundleDataMixedResult fields, which
 * CardAdapter2 handles within the same object. The entry points are the companion's read and
 * write.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

sealed class WrappedDataAdapter : a_2<OnBundle2> {
  companion object {
    val TYPENAME_KEYS: List<String> = listOf("__typename")

    fun read(reader: d_2, customScalarAdapters: n_2): OnBundle2 {
      var `__typename`: String? = null
      while (true) {
        when (reader.D0(TYPENAME_KEYS)) {
          0 -> `__typename` = c_2.a.d(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.E0()
      // __typename!! throws NullPointerException when the key never appeared before the loop
      // ended.
      return OnBundle2(bundleDataMixedResult = CardAdapter2.read(reader, customScalarAdapters), `__typename` = `__typename`!!)
    }

    fun write(writer: e_2, customScalarAdapters: n_2, value: OnBundle2) {
      writer.Q0("__typename")
      c_2.a.H(writer, customScalarAdapters, value.`__typename`)
      CardAdapter2.write(writer, customScalarAdapters, value.bundleDataMixedResult)
    }
  }
}
