package app.queries

import app.adapters.SkipTakeAdapter
import app.graphql.DailyQuery
import app.graphql.DailysQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object QuerySerializer {
    /** Writes the variables DailyQuery's document declares, in its order. */
    @JvmStatic
    fun writeDailyVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailyQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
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

    /**
     * Writes the variables DailysQuery's document declares, in its order; page only when it is given
     * (absent leaves it out, as the document lets it be omitted).
     */
    @JvmStatic
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailysQuery) {
        if (value.page is Optional.Present<*>) {
            writer.name("page")
            @Suppress("UNCHECKED_CAST")
            SkipTakeAdapter.obj().present().toJson(writer, customScalarAdapters, value.page as Optional.Present<Any?>)
        }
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
