/*
 * Writes the GraphQL variables object for two operations, RedeemBundleAccessMutation and
 * BundleQuery, in the order their documents declare. Each field is written as a name followed by
 * its value through the adapter for its type.
 */
package app.chapter

import app.graphql.BundleQuery
import app.graphql.RedeemBundleAccessMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object ChapterPositions {
    /** Writes the variables RedeemBundleAccessMutation's document declares, in its order. */
    @JvmStatic
    fun serializeRedeemBundleAccess(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemBundleAccessMutation) {
        // The name must come right before its value, because the writer pairs each name with the
        // next value written.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /** Writes the variables BundleQuery's document declares, in its order. */
    @JvmStatic
    fun serializeBundleQuery(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Every BundleQuery variable is written unconditionally, since none of these fields is
        // Optional.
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
        writer.name("fullHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullHeight)
        writer.name("halfHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfHeight)
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.quarterHeight)
    }
}
