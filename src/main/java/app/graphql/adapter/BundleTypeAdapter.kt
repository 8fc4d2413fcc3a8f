/*
 * Maps an object with one required "bundleType" field to BundleInput and back; the enum value
 * itself is read and written by helper functions outside this adapter, called from resolve and
 * accept respectively.
 */
package app.graphql.adapter

import app.graphql.BundleInput
import app.input.BundleType
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object BundleTypeAdapter : Resolver<BundleInput> {

    val RESPONSE_NAMES = listOf(
        "bundleType"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleInput {
        var bundleType: BundleType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bundleType = com.bumptech.glide.c_2.F(reader, customScalarAdapters)
                else -> break
            }
        }

        // If bundleType is absent, the !! throws NullPointerException.
        return BundleInput(
            bundleType = bundleType!!
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BundleInput
    ) {
        writer.name("bundleType")
        com.bumptech.glide.c_2.h0(writer, customScalarAdapters, value.bundleType)
    }
}
