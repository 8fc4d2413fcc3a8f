package app.chapter

import app.graphql.RedeemBundleAccessMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object ChapterPositions {
    /** Writes the variables RedeemBundleAccessMutation's document declares, in its order. */
    @JvmStatic
    fun serializeRedeemBundleAccess(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemBundleAccessMutation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
