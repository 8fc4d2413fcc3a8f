/*
 * Encodes JoinBundleData as an object with one "joinBundle" field. The nested BundleUserData,
 * imported under the alias JoinBundle, is written and read by ObjectWithFragmentAdapter.
 */
package app.graphql.adapter

import app.graphql.model.BundleUserData as JoinBundle
import app.graphql.JoinBundleData

public object JoinBundleAdapter : sa.a_2<JoinBundleData> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("joinBundle")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: JoinBundleData,
  ) {
    writer.Q0("joinBundle")
    sa.c_2.c(ObjectWithFragmentAdapter,
        true).H(writer, customScalarAdapters,value.joinBundle)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
      JoinBundleData {
    var joinBundle: JoinBundle? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> joinBundle =
            sa.c_2.c(ObjectWithFragmentAdapter, true).d(reader,
            customScalarAdapters)

        else -> break
      }
    }
    // Decoding fails here with NullPointerException when "joinBundle" was never matched before the
    // loop ended.
    return JoinBundleData(
      joinBundle = joinBundle!!
    )
  }
}
