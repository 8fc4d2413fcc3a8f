/*
 * Writes the seven variables of NextSessionQuery into the variables object, each name followed by
 * its value. The integers go through IntAdapter, and the id goes through StringAdapter.
 */
package app.graphql.serializer

import app.graphql.NextSessionQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object NextSessionSerializer {
    /** Writes the variables NextSessionQuery's document declares, in its order. */
    @JvmStatic
    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextSessionQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mixedResultType")
        // The enum is written as its rawValue string straight through the writer, with no adapter.
        writer.value(value.mixedResultType.rawValue)
        writer.name("fullWidth")
        // The four widths and three heights are passed on as given, with no scaling here.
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
