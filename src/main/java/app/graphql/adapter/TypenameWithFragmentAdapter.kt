/*
 * Converts Become between a "__typename" string and SessionData handled by AuthPayloadAdapter.
 * BecomeAdapter uses it for its "become" field.
 */
package app.graphql.adapter

import app.graphql.Become
import app.graphql.model.AuthPayloadAdapter
import app.graphql.model.SessionData

public object TypenameWithFragmentAdapter : sa.a_2<Become> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: Become,
  ) {
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
    AuthPayloadAdapter.writeTo(writer, customScalarAdapters, value.sessionData)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Become {
    var typename: String? = null
    // This when loop acts like the while-equals-zero loops in the sibling adapters: 0 reads the
    // typename and anything else exits.
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)

        else -> break
      }
    }
    // SessionData is read from the same reader only after this call, so the order must stay as is.
    reader.E0()
    val sessionData: SessionData = AuthPayloadAdapter.readFrom(reader, customScalarAdapters)
    return Become(
      __typename = typename!!,
      sessionData = sessionData
    )
  }
}
