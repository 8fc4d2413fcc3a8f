/*
 * Maps SleepRecommendationData to and from an object with one "sleepRecommendation" field. The
 * nested value goes to TypenameWithPlanAdapter, which writes "__typename" and then the
 * ProductAdapter fields.
 */
package app.graphql.adapter

import app.graphql.SleepRecommendation
import app.graphql.SleepRecommendationData

public object SleepRecommendationAdapter : sa.a_2<SleepRecommendationData> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("sleepRecommendation")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: SleepRecommendationData,
  ) {
    writer.Q0("sleepRecommendation")
    sa.c_2.c(TypenameWithPlanAdapter,
        true).H(writer, customScalarAdapters,value.sleepRecommendation)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
      SleepRecommendationData {
    var sleepRecommendation: SleepRecommendation? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> sleepRecommendation =
            sa.c_2.c(TypenameWithPlanAdapter,
            true).d(reader, customScalarAdapters)

        else -> break
      }
    }
    // A response without "sleepRecommendation" leaves the variable null, so construction fails
    // here with NullPointerException.
    return SleepRecommendationData(
      sleepRecommendation = sleepRecommendation!!
    )
  }
}
