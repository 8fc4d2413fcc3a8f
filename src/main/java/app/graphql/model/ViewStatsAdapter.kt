/*
 * Reads and writes a UserProgress made of two integer counts and two booleans. The read loop maps
 * each index from the reader onto FIELD_NAMES and stops at the first unmatched one. Writing emits
 * the four names in the same order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ViewStatsAdapter : a_2<UserProgress> {
    val FIELD_NAMES = listOf("playCount", "playLimit", "isLastInSeries", "locked")

    override fun d(reader: d_2, customScalarAdapters: n_2): UserProgress {
        var playCount: Int? = null
        var playLimit: Int? = null
        var isLastInSeries: Boolean? = null
        var locked: Boolean? = null
        while (true) {
            // A repeated name just overwrites the earlier value, because each branch reassigns its
            // variable.
            when (reader.D0(FIELD_NAMES)) {
                0 -> playCount = c_2.h.d(reader, customScalarAdapters)
                1 -> playLimit = c_2.h.d(reader, customScalarAdapters)
                2 -> isLastInSeries = c_2.i.d(reader, customScalarAdapters)
                3 -> locked = c_2.i.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required here. Each stays null if its name never came up, so a loop that
        // ends at once gives UserProgress(null, null, null, null).
        return UserProgress(playCount, playLimit, isLastInSeries, locked)
    }

    /**
     * Nulls are passed straight to the c_2.h and c_2.i adapters, so a partly filled UserProgress
     * still writes all four names.
     */
    override fun H(writer: e_2, customScalarAdapters: n_2, value: UserProgress) {
        writer.Q0("playCount")
        c_2.h.H(writer, customScalarAdapters, value.playCount)
        writer.Q0("playLimit")
        c_2.h.H(writer, customScalarAdapters, value.playLimit)
        writer.Q0("isLastInSeries")
        c_2.i.H(writer, customScalarAdapters, value.isLastInSeries)
        writer.Q0("locked")
        c_2.i.H(writer, customScalarAdapters, value.locked)
    }
}
