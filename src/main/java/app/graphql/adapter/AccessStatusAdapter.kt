/*
 * Converts a redeem-bundle access object between JSON and RedeemBundleAccess, carrying a lock
 * state, an untyped free-access end value and an optional upgrade target. resolve pulls fields by
 * name until the reader reports no further known name, then builds the result; accept writes the
 * same three fields in a fixed order.
 */
package app.graphql.adapter

import app.adapters.ChoiceEnumAdapter
import app.graphql.RedeemBundleAccess
import app.input.LockState as LockStatus
import app.input.UpgradeToDto
import util.FragmentUtils
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object AccessStatusAdapter : Resolver<RedeemBundleAccess> {
    /**
     * Positions matter: selectName returns an index into this list, so "upgradeTo" yields 2, and
     * the when branches in resolve must keep this order.
     */
    val RESPONSE_NAMES = listOf(
        "locked",
        "freeAccessEndsAt",
        "upgradeTo"
    )

    override fun resolve(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
    ): RedeemBundleAccess {
        var locked: LockStatus? = null
        var freeAccessEndsAt: Any? = null
        var upgradeTo: UpgradeToDto? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> locked = FragmentUtils.readLock(reader, customScalarAdapters)
                1 -> freeAccessEndsAt = Adapters.anyAdapter.resolve(reader, customScalarAdapters)
                2 -> upgradeTo = ChoiceEnumAdapter.nullable().resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // locked is required, so if the JSON never supplied it the !! throws NullPointerException,
        // while the other two fields simply stay null.
        return RedeemBundleAccess(
            locked = locked!!,
            freeAccessEndsAt = freeAccessEndsAt,
            upgradeTo = upgradeTo
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RedeemBundleAccess
    ) {
        writer.name("locked")
        FragmentUtils.writeLock(writer, customScalarAdapters, value.locked)
        writer.name("freeAccessEndsAt")
        Adapters.anyAdapter.accept(writer, customScalarAdapters, value.freeAccessEndsAt)
        writer.name("upgradeTo")
        ChoiceEnumAdapter.nullable().accept(writer, customScalarAdapters, value.upgradeTo)
    }
}
