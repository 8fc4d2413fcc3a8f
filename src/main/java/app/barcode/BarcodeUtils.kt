package app.barcode

import app.graphql.AmbientSoundGroupsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object BarcodeUtils {
    /** Writes the variables AmbientSoundGroupsQuery's document declares, in its order. */
    @JvmStatic
    fun writeFullWidth(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AmbientSoundGroupsQuery) {
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.eighthWidth)
    }
}
