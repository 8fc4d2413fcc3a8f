/*
 * Reads and writes RedeemShareData, whose single required "redeemShare" field is parsed by
 * IdOnlyAdapter through obj() and then cast to RedeemShare.
 */
package app.graphql.adapter

import app.graphql.RedeemShare
import app.graphql.RedeemShareData
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object RedeemShareAdapter : Resolver<RedeemShareData> {

    val RESPONSE_NAMES = listOf(
        "redeemShare"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemShareData {
        var redeemShare: RedeemShare? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The as cast throws ClassCastException if IdOnlyAdapter returns something that is
                // not a RedeemShare.
                0 -> redeemShare = IdOnlyAdapter.obj().resolve(reader, customScalarAdapters) as RedeemShare
                else -> break
            }
        }

        // Absence of the field throws NullPointerException via !!.
        return RedeemShareData(
            redeemShare = redeemShare!!
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RedeemShareData
    ) {
        writer.name("redeemShare")
        IdOnlyAdapter.obj().accept(writer, customScalarAdapters, value.redeemShare)
    }
}
