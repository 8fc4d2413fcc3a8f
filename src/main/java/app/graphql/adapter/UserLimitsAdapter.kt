/*
 * Converts UserLimitsData to and from an object with one "userLimits" field.
 * TypenameWithDetailAdapter writes that value as "__typename" followed by the PassLimitsAdapter
 * fields.
 */
package app.graphql.adapter

import app.graphql.UserLimits
import app.graphql.UserLimitsData

public object UserLimitsAdapter : sa.a_2<UserLimitsData> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("userLimits")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: UserLimitsData,
  ) {
    writer.Q0("userLimits")
    sa.c_2.c(TypenameWithDetailAdapter,
        true).H(writer, customScalarAdapters,value.userLimits)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
      UserLimitsData {
    var userLimits: UserLimits? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> userLimits = sa.c_2.c(TypenameWithDetailAdapter,
            true).d(reader, customScalarAdapters)

        else -> break
      }
    }
    // A missing "userLimits" key leaves userLimits null, so !! throws NullPointerException here.
    return UserLimitsData(
      userLimits = userLimits!!
    )
  }
}
