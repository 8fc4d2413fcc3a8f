package encoding

import app.graphql.CourseSessionQuery
import app.graphql.RemoveDeviceMutation
import data.model.Adapters
import data.model.CustomScalarAdapters
import json.JsonWriter

/**
 * The operations' variable writers of the merged class AbstractDecoder; its decoder members wait in
 * src/pending/java/encoding/AbstractDecoder.2.kt.
 */
abstract class AbstractDecoder {
    companion object {
        @JvmStatic
        fun writeRemoveDeviceMutation(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveDeviceMutation) {
            writer.name("deviceID")
            Adapters.idAdapter.accept(writer, customScalarAdapters, value.deviceID)
        }

        @JvmStatic
        fun writeDimensions(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseSessionQuery) {
            writer.name("id")
            Adapters.idAdapter.accept(writer, customScalarAdapters, value.id)
            writer.name("fullWidth")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.fullWidth)
            writer.name("halfWidth")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.halfWidth)
            writer.name("eighthWidth")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.eighthWidth)
            writer.name("fullHeight")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.fullHeight)
            writer.name("quarterHeight")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.quarterHeight)
        }
    }
}
