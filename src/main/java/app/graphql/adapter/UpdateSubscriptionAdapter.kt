/*
 * Converts a JSON object with one "updateSubscription" field to SubscriptionUpdateData and back.
 * ShareFragmentAdapter handles the nested value, typed as UpdateSubscription, the alias imported
 * here for SubscriptionData.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.SubscriptionUpdateData
import app.graphql.model.SubscriptionData as UpdateSubscription
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object UpdateSubscriptionAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("updateSubscription")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as SubscriptionUpdateData
        writer.name("updateSubscription")
        // The same adapterFor(ShareFragmentAdapter, true) wrapper is built on both the write and
        // read paths, keeping them symmetric.
        Adapters.adapterFor(ShareFragmentAdapter, true)
            .accept(writer, customScalarAdapters, value1.updateSubscription)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var updateSubscription: UpdateSubscription? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            updateSubscription = Adapters.adapterFor(ShareFragmentAdapter, true)
                .resolve(reader, customScalarAdapters) as UpdateSubscription
        }
        // Without "updateSubscription", the !! throws. With it, the value ShareFragmentAdapter
        // returned is cast and wrapped.
        return SubscriptionUpdateData(
            updateSubscription = updateSubscription!!
        )
    }
}
