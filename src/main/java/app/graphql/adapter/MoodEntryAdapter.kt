/*
 * Converts UserDailyMetric to and from an object with "date", "playedSingles" and "mood". Writing
 * emits them in that order, while the reading loop accepts the three in any order.
 */
package app.graphql.adapter

import app.graphql.MoodData
import app.graphql.PlayedSingles
import app.graphql.UserDailyMetric

public object MoodEntryAdapter : sa.a_2<UserDailyMetric> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("date", "playedSingles", "mood")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: UserDailyMetric,
  ) {
    writer.Q0("date")
    sa.c_2.e.H(writer, customScalarAdapters, value.date)
    writer.Q0("playedSingles")
    sa.c_2.b(sa.c_2.c(TypedValueAdapter,
        true)).H(writer, customScalarAdapters,value.playedSingles)
    writer.Q0("mood")
    sa.c_2.b(sa.c_2.c(TypedNodeAdapter,
        true)).H(writer, customScalarAdapters,value.mood)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
      UserDailyMetric {
    // Only date is required, because it is forced with !! below. playedSingles and mood each pass
    // through an extra sa.c_2.b layer and stay null when absent from the response.
    var __date: Any? = null
    var __playedSingles: PlayedSingles? = null
    var __mood: MoodData? = null

    while (true) {
      // Results 0, 1 and 2 follow the order of RESPONSE_NAMES, so 2 fills mood. Any other result
      // ends the loop.
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> __date = sa.c_2.e.d(reader, customScalarAdapters)

        1 -> __playedSingles =
            sa.c_2.b(sa.c_2.c(TypedValueAdapter,
            true)).d(reader, customScalarAdapters)

        2 -> __mood =
            sa.c_2.b(sa.c_2.c(TypedNodeAdapter,
            true)).d(reader, customScalarAdapters)

        else -> break
      }
    }
    return UserDailyMetric(
      date = __date!!,
      playedSingles = __playedSingles,
      mood = __mood
    )
  }
}
