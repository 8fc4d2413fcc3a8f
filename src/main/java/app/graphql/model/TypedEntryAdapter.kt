/*
 * Converts a Stat split into a __typename key and a fragment. H writes __typename and hands the
 * rest to LabelValueTypeAdapter.write. d reads __typename, calls reader.E0, and then lets
 * LabelValueTypeAdapter.read continue on the same reader.
 */
package app.graphql.model

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName")
object TypedEntryAdapter: sa.a_2<Any?>  {
  override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
    val value = value as Stat
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
    LabelValueTypeAdapter.write(writer, customScalarAdapters, value.questionOptionDetailStatFragment)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Stat {
    var __typename: String? = null
    while(true) {
      when (reader.D0(NAMES)) {
        0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.E0()
    // The fragment is read before the __typename!! check, so a missing __typename throws
    // NullPointerException only after this read.
    val statFragment = LabelValueTypeAdapter.read(reader, customScalarAdapters)
    return Stat(
      __typename = __typename!!,
      questionOptionDetailStatFragment = statFragment
    )
  }

  val NAMES = listOf("__typename")

}
