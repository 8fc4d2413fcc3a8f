/*
 * Reads an OnSingle in two passes. It first collects __typename, then rewinds the reader and
 * passes wa.d_2.of(reader) to ProductAdapter to fill singleData. write emits __typename and then
 * lets ProductAdapter write through wa.e_2.of(writer).
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

abstract class SingleAdapter : Resolver<OnSingle> {
    companion object {
        val fieldNames = listOf("__typename")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSingle {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val singleData = ProductAdapter.read(wa.d_2.of(reader), customScalarAdapters)
            // A missing __typename key makes the !! throw before any OnSingle is built.
            return OnSingle(__typename!!, singleData)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        OnSingle) {
            writer.name("__typename")
            Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
            ProductAdapter.write(wa.e_2.of(writer), customScalarAdapters, value.singleData)
        }
    }
}
