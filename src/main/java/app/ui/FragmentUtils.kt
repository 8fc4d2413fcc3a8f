/*
 * Writes the TagCollectionQuery variables as name and value pairs: each name goes to the
 * JsonWriter, then its value through Apollo's Int or String adapter. No object is opened or closed
 * here, so the writer must already be inside the variables object.
 */
package app.ui

import app.graphql.TagCollectionQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object FragmentUtils {
    /** Writes the variables TagCollectionQuery's document declares, in its order. */
    @JvmStatic
    fun writeTagCollectionVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagCollectionQuery) {
        // Each name must come just before its value, because the writer pairs a name with the next
        // value written.
        writer.name("collectionPageTake")
        IntAdapter.toJson(writer, customScalarAdapters, value.collectionPageTake)
        writer.name("collectionPageSkip")
        IntAdapter.toJson(writer, customScalarAdapters, value.collectionPageSkip)
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("halfWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfWidth)
        // id is the only string variable, so it uses StringAdapter.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.eighthWidth)
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.quarterHeight)
    }
}
