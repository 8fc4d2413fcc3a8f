/*
 * Reads and writes DailyData through @JvmStatic companion functions. fromResponse fills id,
 * moment, meditation, played and userData from the five FIELD_NAMES, and toResponse emits those
 * keys in the same order through the same adapter chains, so a change on one side needs the
 * matching change on the other.
 */
package app.graphql.model

abstract class MeditationLogAdapter : sa.a_2<DailyData> {
    companion object {
        @JvmField
        val FIELD_NAMES = listOf("id", "moment", "meditation", "played", "userData")

        @JvmStatic
        fun fromResponse(reader: wa.d_2, customScalarAdapters: sa.n_2): DailyData {
            var __id: String? = null
            var __moment: MomentItem? = null
            var __meditation: ChapterData? = null
            var __played: List<Played>? = null
            var __userData: UserProgress? = null

            while(true) {
                // Results 0 to 4 pick the field at that position in FIELD_NAMES; anything else
                // ends the loop.
                when (reader.D0(FIELD_NAMES)) {
                    0 -> __id = sa.c_2.f.d(reader, customScalarAdapters)
                    1 -> __moment = sa.c_2.b(sa.c_2.c(ExpandedDataAdapter, true)).d(reader, customScalarAdapters)
                    // The casts to ChapterData? and List<Played>? only change static types, and
                    // neither checks list elements at run time.
                    2 -> __meditation = sa.c_2.b(sa.c_2.c(CourseSessionDataAdapter, true)).d(reader, customScalarAdapters) as ChapterData?
                    3 -> __played = sa.c_2.b(sa.c_2.a(sa.c_2.c(MediumCoverImageAdapter, true))).d(reader, customScalarAdapters) as List<Played>?
                    4 -> __userData = sa.c_2.b(sa.c_2.c(ViewStatsAdapter, false)).d(reader, customScalarAdapters)
                    else -> break
                }
            }

            val __id_ = __id
            val __meditation_ = __meditation
            // No field is checked for null, so a response with none of the five keys still yields
            // a DailyData whose properties are all null.
            return DailyData(
                id = __id_,
                moment = __moment,
                meditation = __meditation_,
                played = __played,
                userData = __userData
            )
        }

        @JvmStatic
        fun toResponse(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: DailyData) {
            writer.Q0("id")
            sa.c_2.f.H(writer, customScalarAdapters, value_.id)
            writer.Q0("moment")
            sa.c_2.b(sa.c_2.c(ExpandedDataAdapter, true)).H(writer, customScalarAdapters, value_.moment)
            writer.Q0("meditation")
            sa.c_2.b(sa.c_2.c(CourseSessionDataAdapter, true)).H(writer, customScalarAdapters, value_.meditation)
            writer.Q0("played")
            sa.c_2.b(sa.c_2.a(sa.c_2.c(MediumCoverImageAdapter, true))).H(writer, customScalarAdapters, value_.played)
            writer.Q0("userData")
            sa.c_2.b(sa.c_2.c(ViewStatsAdapter, false)).H(writer, customScalarAdapters, value_.userData)
        }
    }
}
