/*
 * Converts a Tag split into a __typename key and tag data. H writes __typename and then calls
 * CardAdapter4.toJson. d reads __typename, calls reader.E0, and then reads the rest with
 * CardAdapter4.fromJson.
 */
package app.graphql.model

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName")
object TypedValueAdapter: sa.a_2<Any?>  {
  override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
    val value = value as Tag
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
    CardAdapter4.toJson(writer, customScalarAdapters, value.tagData)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Tag {
    var __typename: String? = null
    while(true) {
      // Only index 0 (__typename) is stored here, and any other D0 result ends the loop.
      when (reader.D0(NAMES)) {
        0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.E0()
    val tagData = CardAdapter4.fromJson(reader, customScalarAdapters)
    return Tag(
      __typename = __typename!!,
      tagData = tagData
    )
  }

  val NAMES = listOf("__typename")

}
