package app.interop

import app.graphql.TopicsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object TopicsSerializer {
    /** Writes the variables TopicsQuery's document declares, in its order. */
    @JvmStatic
    fun writeTopicsVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicsQuery) {
        writer.name("featuredOnly")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.featuredOnly)
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("halfWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfWidth)
        writer.name("halfHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfHeight)
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.quarterHeight)
    }
}
