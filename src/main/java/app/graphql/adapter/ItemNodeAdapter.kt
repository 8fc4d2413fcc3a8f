/*
 * Produces a BadgeCount from one JSON object in two reads: a loop that captures __typename, then a
 * rewind and a full read by HomeTabsAdapter into tabBadgesData. Writing mirrors this, emitting
 * __typename first and then HomeTabsAdapter's fields.
 */
package app.graphql.adapter

import app.graphql.BadgeCount
import app.graphql.model.HomeTabsAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ItemNodeAdapter : Resolver<BadgeCount> {

    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeCount {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind must come after the typename loop and before HomeTabsAdapter reads, otherwise
        // the tab data read would start part way through the object.
        reader.rewind()
        val tabBadges = HomeTabsAdapter.read(wa.d_2.of(reader), customScalarAdapters)

        return BadgeCount(
            __typename = typeName!!,
            tabBadgesData = tabBadges,
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BadgeCount
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        HomeTabsAdapter.tabNames
        HomeTabsAdapter.write(wa.e_2.of(writer), customScalarAdapters, value.tabBadgesData)
    }
}
