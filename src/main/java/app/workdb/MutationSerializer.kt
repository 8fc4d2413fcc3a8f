package app.workdb

import app.graphql.CurrentDailyQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object MutationSerializer {
    /** Writes the variables CurrentDailyQuery's document declares, in its order. */
    @JvmStatic
    fun writeCurrentDailyVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentDailyQuery) {
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("halfWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfWidth)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.eighthWidth)
        writer.name("fullHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullHeight)
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.quarterHeight)
    }
}
