package com.bumptech.glide

import app.graphql.EventsMutation
import app.graphql.SleepRecommendationQuery
import app.adapters.ProfileUpdateInputAdapter
import app.input.BundleType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/**
 * Helpers the GraphQL code calls under these short names: [F] and [h0] read and write the schema's
 * BundleType enum by its raw value, [i0] writes the Events mutation's variables, [j0] the
 * SleepRecommendation query's.
 */
object c_2 {
    /** The BundleType named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun F(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleType =
        reader.nextString()!!.let { raw -> BundleType.entries.firstOrNull { it.rawValue == raw } ?: BundleType.UNKNOWN__ }

    /** Writes [value] as its raw value. */
    @JvmStatic
    fun h0(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleType) {
        writer.value(value.rawValue)
    }

    /** Writes the Events mutation's one variable, `events`, each event as its name, properties and time. */
    @JvmStatic
    fun i0(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventsMutation) {
        writer.name("events")
        sa.c_2.a(sa.c_2.c(ProfileUpdateInputAdapter, false)).toJson(writer, customScalarAdapters, value.events)
    }

    /**
     * Writes the SleepRecommendation query's variables in its document's order; purpose, voice, type
     * and story only when given (absent leaves them out, as the document lets them be omitted).
     */
    @JvmStatic
    fun j0(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SleepRecommendationQuery) {
        for ((name, filter) in listOf("purpose" to value.purpose, "voice" to value.voice, "type" to value.type, "story" to value.story)) {
            if (filter is Optional.Present<String?>) {
                writer.name(name)
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, filter)
            }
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

    /**
     * Whether the viewport [hint] replaces [previous] as the hint for a [loadType] load: always
     * over none, and when the pages moved; otherwise only when it has fewer presented items on that
     * side.
     */
    @JvmStatic
    fun d0(hint: app.coroutines2.o4_2, previous: app.coroutines2.o4_2?, loadType: t7.s0_2): Boolean = when {
        previous == null -> true
        hint.originalPageOffsetFirst != previous.originalPageOffsetFirst -> true
        hint.originalPageOffsetLast != previous.originalPageOffsetLast -> true
        loadType == t7.s0_2.PREPEND && previous.presentedItemsBefore <= hint.presentedItemsBefore -> false
        loadType == t7.s0_2.APPEND && previous.presentedItemsAfter <= hint.presentedItemsAfter -> false
        else -> true
    }

    /** Whether the offset packed in [packed] (as l1.c_2 holds it) is specified (Compose's Offset.isSpecified). */
    @JvmStatic
    fun V(packed: Long): Boolean = Offset(
        Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())
    ).isSpecified
}
