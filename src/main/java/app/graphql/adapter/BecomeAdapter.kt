/*
 * Converts BecomeData to and from a response object with one "become" field, and hands the nested
 * value to TypenameWithFragmentAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.Become
import app.graphql.BecomeData

public object BecomeAdapter : sa.a_2<BecomeData> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("become")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: BecomeData,
  ) {
    writer.Q0("become")
    sa.c_2.c(TypenameWithFragmentAdapter,
        true).H(writer, customScalarAdapters,value.become)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
      BecomeData {
    var become: Become? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> become = sa.c_2.c(TypenameWithFragmentAdapter,
            true).d(reader, customScalarAdapters)

        else -> break
      }
    }
    // Any result other than 0 ends the loop. If "become" never matched, become is still null and
    // !! throws NullPointerException.
    return BecomeData(
      become = become!!
    )
  }
}
