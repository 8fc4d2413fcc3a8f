package app.graphql.serializer

import app.graphql.SleepImageQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object SleepImageSerializer {
    /** Writes the variables SleepImageQuery's document declares, in its order. */
    @JvmStatic
    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SleepImageQuery) {
        writer.name("quarterScreenWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.quarterScreenWidth)
    }
}
