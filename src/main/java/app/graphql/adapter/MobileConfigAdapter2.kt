/*
 * Converts a JSON object with one "mobileConfig" field to MobileConfigData and back. The nested
 * object goes to HomeDataAdapter wrapped in Adapters.nullable, matching the nullable MobileConfig
 * type on both paths.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.MobileConfig
import app.graphql.MobileConfigData
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object MobileConfigAdapter2 : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("mobileConfig")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as MobileConfigData
        writer.name("mobileConfig")
        Adapters.nullable(Adapters.adapterFor(HomeDataAdapter, false))
            .accept(writer, customScalarAdapters, value1.mobileConfig)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var mobileConfig: MobileConfig? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The result is cast to MobileConfig?, not MobileConfig, so a null from the nullable
            // wrapper passes the cast.
            mobileConfig = Adapters.nullable(Adapters.adapterFor(HomeDataAdapter, false))
                .resolve(reader, customScalarAdapters) as MobileConfig?
        }
        // There is no !! here. A missing field leaves mobileConfig null, and MobileConfigData is
        // still built.
        return MobileConfigData(
            mobileConfig = mobileConfig
        )
    }
}
