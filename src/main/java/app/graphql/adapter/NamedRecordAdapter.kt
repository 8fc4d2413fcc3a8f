/*
 * Converts FullWidthFullHeightSleepImage to and from a JSON object of "__typename" plus
 * ImageAdapter2's fields. This is the same layout NamedBlockAdapter uses for DailyImage.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.FullWidthFullHeightSleepImage
import app.graphql.model.ImageAdapter2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object NamedRecordAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as FullWidthFullHeightSleepImage
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.__typename)
        // Both parts go into one object: __typename first, then whatever ImageAdapter2.write emits
        // for signedUrlData.
        ImageAdapter2.write(writer, customScalarAdapters, value1.signedUrlData)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null
        // A repeated "__typename" is read again each time, so the last value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        // The rewind lets ImageAdapter2.read start over on the object the loop has just scanned.
        reader.rewind()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // If there is no __typename, typename!! throws.
        return FullWidthFullHeightSleepImage(
            __typename = typename!!, signedUrlData = signedUrlData
        )
    }
}
