package serialization

import app.graphql.UseFreeDailyMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object BecomeSerializer {
    /** Writes the variables UseFreeDailyMutation's document declares, in its order. */
    @JvmStatic
    fun writeUseFreeDailyVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseFreeDailyMutation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
