/*
 * Handles the top-level result of the redeemBundleAccess field, nesting AccessStatusAdapter via
 * obj() for both reading and writing the inner RedeemBundleAccess.
 */
package app.graphql.adapter

import app.graphql.RedeemBundleAccess
import app.graphql.RedeemBundleAccessData
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object RedeemBundleAccessAdapter : Resolver<RedeemBundleAccessData> {
    val RESPONSE_NAMES = listOf(
        "redeemBundleAccess"
    )

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RedeemBundleAccessData {
        // Branch 0 matches the sole entry of RESPONSE_NAMES; any other value from selectName ends
        // the loop, and if 0 was never returned this stays null.
        var redeemBundleAccess: RedeemBundleAccess? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> redeemBundleAccess = AccessStatusAdapter.obj()
                    .resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // A null here fails the !! with NullPointerException.
        return RedeemBundleAccessData(
            redeemBundleAccess = redeemBundleAccess!!
        )
    }


    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RedeemBundleAccessData
    ) {
        writer.name("redeemBundleAccess")
        AccessStatusAdapter.obj().accept(writer, customScalarAdapters, value.redeemBundleAccess)
    }
}
