/*
 * Converts UserData3 to and from the reader/writer pair under seven names covering the favourite
 * flag, last played time, percent and seconds, lock flag, schedule time and upgrade target. d
 * keeps one nullable local per name and fills it in the branch whose number matches that name's
 * position in RESPONSE_NAMES. It builds UserData3 once a number outside 0 to 6 arrives. H writes
 * the seven names back in the same order, so reordering the list means renumbering the branches
 * and reordering the writes together.
 */
package app.graphql.model

import app.adapters.ChoiceEnumAdapter
import app.input.UpgradeToDto
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ProgressDataAdapter : a_2<UserData3> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isFavourite",
        "lastPlayedAt",
        "lastPlayedPercent",
        "lastPlayedSeconds",
        "singleLocked",
        "feedScheduledAt",
        "upgradeTo"
    )

    override fun d(reader: d_2, customScalarAdapters: n_2): UserData3 {
        var isFavourite: Boolean? = null
        var lastPlayedAt: Any? = null
        var lastPlayedPercent: Int? = null
        var lastPlayedSeconds: Int? = null
        var singleLocked: Boolean? = null
        var feedScheduledAt: Any? = null
        var upgradeTo: UpgradeToDto? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                // isFavourite is read with c_2.d and singleLocked with c_2.i even though both are
                // Booleans. Each write call below uses the same member as its read, and that
                // pairing must be kept.
                0 -> isFavourite = c_2.d.d(reader, customScalarAdapters)
                // lastPlayedAt and feedScheduledAt stay typed Any?, so callers get whatever c_2.j
                // yields with no further conversion in this adapter.
                1 -> lastPlayedAt = c_2.j.d(reader, customScalarAdapters)
                2 -> lastPlayedPercent = c_2.h.d(reader, customScalarAdapters)
                3 -> lastPlayedSeconds = c_2.h.d(reader, customScalarAdapters)
                4 -> singleLocked = c_2.i.d(reader, customScalarAdapters)
                5 -> feedScheduledAt = c_2.j.d(reader, customScalarAdapters)
                // ChoiceEnumAdapter wrapped by c_2.b yields UpgradeToDto? directly, so no cast is
                // needed here.
                6 -> upgradeTo = c_2.b(ChoiceEnumAdapter).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only isFavourite is forced non-null; if it is missing, !! throws NullPointerException,
        // while the other six fields pass through as null.
        return UserData3(
            isFavourite = isFavourite!!,
            lastPlayedAt = lastPlayedAt,
            lastPlayedPercent = lastPlayedPercent,
            lastPlayedSeconds = lastPlayedSeconds,
            singleLocked = singleLocked,
            feedScheduledAt = feedScheduledAt,
            upgradeTo = upgradeTo
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: UserData3) {
        writer.Q0("isFavourite")
        c_2.d.H(writer, customScalarAdapters, value.isFavourite)
        writer.Q0("lastPlayedAt")
        c_2.j.H(writer, customScalarAdapters, value.lastPlayedAt)
        writer.Q0("lastPlayedPercent")
        c_2.h.H(writer, customScalarAdapters, value.lastPlayedPercent)
        writer.Q0("lastPlayedSeconds")
        c_2.h.H(writer, customScalarAdapters, value.lastPlayedSeconds)
        writer.Q0("singleLocked")
        c_2.i.H(writer, customScalarAdapters, value.singleLocked)
        writer.Q0("feedScheduledAt")
        c_2.j.H(writer, customScalarAdapters, value.feedScheduledAt)
        writer.Q0("upgradeTo")
        c_2.b(ChoiceEnumAdapter).H(writer, customScalarAdapters, value.upgradeTo)
    }
}
