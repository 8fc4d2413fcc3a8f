/*
 * Reads and writes DailyImage as its "__typename" string plus the fields ImageAdapter2 handles,
 * stored as signedUrlData. Reading scans for __typename, rewinds, then lets ImageAdapter2 parse
 * the same object. Writing emits __typename first and then ImageAdapter2's fields.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.DailyImage
import app.graphql.model.ImageAdapter2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object NamedBlockAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as DailyImage
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value1.signedUrlData)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        // This call must stay between the typename loop and ImageAdapter2.read, so the second pass
        // works on the same object from its start.
        reader.rewind()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // typename!! throws when the object carried no __typename.
        return DailyImage(
            __typename = typename!!, signedUrlData = signedUrlData
        )
    }
}
