/*
 * Converts between UserData4 and a flat response object of nine named fields. d fills one nullable
 * local per field, choosing the local by branch number, until the else branch ends the loop, then
 * builds UserData4; H writes each name followed by its value. Both share RESPONSE_NAMES, whose
 * positions are the branch numbers in d.
 */
package app.graphql.model

import app.adapters.ChoiceEnumAdapter
import app.input.UpgradeToDto

/**
 * Maps UserData4 to and from a response object with the nine fields below. Only isFavourite
 * must be present.
 */
object ContentStateAdapter : sa.a_2<UserData4> {
    /**
     * The when-branches 0 to 8 in d refer to these positions, so adding or reordering a name
     * without renumbering d would store values in the wrong locals.
     */
    val RESPONSE_NAMES = listOf(
        "isFavourite",
        "lastPlayedAt",
        "lastPlayedPercent",
        "lastPlayedSeconds",
        "singleLocked",
        "feedScheduledAt",
        "lastPlayedVariantId",
        "defaultVariant",
        "upgradeTo"
    )


    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): UserData4 {
        // Every local starts as null: an absent field stays null, and a field seen twice keeps its
        // later value.
        var isFavourite: Boolean? = null
        var lastPlayedAt: Any? = null
        var lastPlayedPercent: Int? = null
        var lastPlayedSeconds: Int? = null
        var singleLocked: Boolean? = null
        var feedScheduledAt: Any? = null
        var lastPlayedVariantId: String? = null
        var defaultVariant: String? = null
        var upgradeTo: UpgradeToDto? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> isFavourite = sa.c_2.d.d(reader, customScalarAdapters)
                1 -> lastPlayedAt = sa.c_2.j.d(reader, customScalarAdapters)
                2 -> lastPlayedPercent = sa.c_2.h.d(reader, customScalarAdapters)
                // lastPlayedAt and feedScheduledAt share sa.c_2.j, and the two Int fields share
                // sa.c_2.h; H uses the same adapter for each field as d does.
                3 -> lastPlayedSeconds = sa.c_2.h.d(reader, customScalarAdapters)
                4 -> singleLocked = sa.c_2.i.d(reader, customScalarAdapters)
                5 -> feedScheduledAt = sa.c_2.j.d(reader, customScalarAdapters)
                6 -> lastPlayedVariantId = sa.c_2.f.d(reader, customScalarAdapters)
                7 -> defaultVariant = sa.c_2.f.d(reader, customScalarAdapters)
                8 -> upgradeTo = sa.c_2.b(ChoiceEnumAdapter).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // isFavourite!! throws NullPointerException when branch 0 never stored a non-null value,
        // for example on an empty object.
        return UserData4(
            isFavourite = isFavourite!!,
            lastPlayedAt = lastPlayedAt,
            lastPlayedPercent = lastPlayedPercent,
            lastPlayedSeconds = lastPlayedSeconds,
            singleLocked = singleLocked,
            feedScheduledAt = feedScheduledAt,
            lastPlayedVariantId = lastPlayedVariantId,
            defaultVariant = defaultVariant,
            upgradeTo = upgradeTo
        )
    }

    /**
     * Writes all nine names in RESPONSE_NAMES order even when values are null, leaving how a null
     * is written to each field adapter.
     */
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: UserData4) {
        writer.Q0("isFavourite")
        sa.c_2.d.H(writer, customScalarAdapters, value.isFavourite)
        writer.Q0("lastPlayedAt")
        sa.c_2.j.H(writer, customScalarAdapters, value.lastPlayedAt)
        writer.Q0("lastPlayedPercent")
        sa.c_2.h.H(writer, customScalarAdapters, value.lastPlayedPercent)
        writer.Q0("lastPlayedSeconds")
        sa.c_2.h.H(writer, customScalarAdapters, value.lastPlayedSeconds)
        writer.Q0("singleLocked")
        sa.c_2.i.H(writer, customScalarAdapters, value.singleLocked)
        writer.Q0("feedScheduledAt")
        sa.c_2.j.H(writer, customScalarAdapters, value.feedScheduledAt)
        writer.Q0("lastPlayedVariantId")
        sa.c_2.f.H(writer, customScalarAdapters, value.lastPlayedVariantId)
        writer.Q0("defaultVariant")
        sa.c_2.f.H(writer, customScalarAdapters, value.defaultVariant)
        writer.Q0("upgradeTo")
        sa.c_2.b(ChoiceEnumAdapter).H(writer, customScalarAdapters, value.upgradeTo)
    }
}
