package app.interop

import app.graphql.RalroNiaMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object FontProviderFactory {
    /** Writes the one variable RalroNiaMutation's document declares: the bundle id. */
    @JvmStatic
    fun writeRalroNiaVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RalroNiaMutation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
