package app.interop

import app.graphql.RalroNiaMutation
import app.graphql.TagFeedQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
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

    /** Writes the variables TagFeedQuery's document declares, in its order. */
    @JvmStatic
    fun writeTagFeedVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagFeedQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("collectionPageTake")
        IntAdapter.toJson(writer, customScalarAdapters, value.collectionPageTake)
        writer.name("collectionPageSkip")
        IntAdapter.toJson(writer, customScalarAdapters, value.collectionPageSkip)
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("halfWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfWidth)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.eighthWidth)
        writer.name("halfHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfHeight)
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.quarterHeight)
    }
}
