/*
 * Reads and writes the single required "bundle" field of BundleData, delegating the nested object
 * to BundleAdapter through Adapters.obj with the same flag on both paths so reading and writing
 * stay symmetric.
 */
package app.graphql.adapter

import app.graphql.Bundle2
import app.graphql.BundleData
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object BundleAdapter2 : Resolver<BundleData> {

    val RESPONSE_NAMES = listOf(
        "bundle"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleData {
        var bundle: Bundle2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bundle = Adapters.obj(BundleAdapter, true)
                    .resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // A response with no bundle field fails here with NullPointerException.
        return BundleData(
            bundle = bundle!!
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BundleData,
    ) {
        writer.name("bundle")
        Adapters.obj(BundleAdapter, true)
            .accept(writer, customScalarAdapters, value.bundle)
    }
}
