package app.interop

import app.adapters.TabsInputAdapter
import app.graphql.MobileConfigQuery
import app.graphql.TopicsQuery
import app.input.RenewalInterval
import app.input.TabLastSeenInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Writes operation variables (the GraphQL variables object) for the operations that hand it the work,
 * and reads the schema's RenewalInterval enum for the plan adapters.
 */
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

    /**
     * Writes the variables MobileConfigQuery's document declares, in its order; tabLastSeenInput only
     * when it is given (absent leaves it out, as the document lets it be omitted).
     */
    @JvmStatic
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileConfigQuery) {
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("fullHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullHeight)
        writer.name("threeQuarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.threeQuarterHeight)
        if (value.tabLastSeenInput is Optional.Present<*>) {
            writer.name("tabLastSeenInput")
            @Suppress("UNCHECKED_CAST")
            TabsInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.tabLastSeenInput as Optional.Present<TabLastSeenInput?>)
        }
    }

    /** The RenewalInterval named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewalInterval =
        RenewalInterval.safeValueOf(reader.nextString()!!)
}
